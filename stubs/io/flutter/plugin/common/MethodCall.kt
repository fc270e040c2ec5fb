// Stand-in for Flutter's MethodCall.
package io.flutter.plugin.common

class MethodCall(val method: String, private val arguments: Map<String, Any>) {
    fun <T> argument(key: String) = arguments[key] as T?
}
