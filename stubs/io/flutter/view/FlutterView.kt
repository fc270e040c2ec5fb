// Stand-in for Flutter's FlutterView.
package io.flutter.view

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

const val NOT_IMPLEMENTED = "notImplemented"

class FlutterView {
    val handlers = HashMap<String, (MethodCall, MethodChannel.Result) -> Unit>()

    fun send(channel: String, method: String, arguments: Map<String, Any>): Any? {
        val result = MethodChannel.Result()
        // Calls the handler synchronously, unlike Flutter's asynchronous channel messaging.
        handlers[channel]?.invoke(MethodCall(method, arguments), result)
        return result.answer
    }
}
