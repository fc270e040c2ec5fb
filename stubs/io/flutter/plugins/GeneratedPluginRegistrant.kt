// Stand-in for Flutter's generated registrant: no plugins are known here.
package io.flutter.plugins

import io.flutter.app.FlutterActivity

object GeneratedPluginRegistrant {
    fun registerWith(activity: FlutterActivity) {
    }
}
