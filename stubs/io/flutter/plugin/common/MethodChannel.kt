// Stand-in for Flutter's MethodChannel.
package io.flutter.plugin.common

import io.flutter.view.FlutterView
import io.flutter.view.NOT_IMPLEMENTED

class MethodChannel(private val view: FlutterView, private val name: String) {
    class Result {
        /**
         * An unanswered call reads notImplemented here, where Flutter would leave it pending.
         */
        var answer: Any? = NOT_IMPLEMENTED

        fun success(result: Any?) {
            answer = result
        }

        fun notImplemented() {
            answer = NOT_IMPLEMENTED
        }
    }

    fun setMethodCallHandler(handler: (MethodCall, Result) -> Unit) {
        view.handlers[name] = handler
    }
}
