// Stand-in for Flutter's FlutterActivity.
package io.flutter.app

import android.app.Activity
import io.flutter.view.FlutterView

open class FlutterActivity : Activity() {
    /**
     * Built along with the activity, not in onCreate as in Flutter.
     */
    val flutterView = FlutterView()
}
