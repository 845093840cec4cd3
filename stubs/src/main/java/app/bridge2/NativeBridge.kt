// Stand-in: Flutter's method channel and its result under the names the app's Flutter hand-off
// (app/settings, the Koin registration "bp_native_bridge") uses for them: NativeBridge and p_2 are
// io.flutter.plugin.common.MethodChannel (a stand-in; io.flutter is not served), o_2 its Result.
package app.bridge2

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel

open class NativeBridge(messenger: BinaryMessenger, name: String) : MethodChannel(messenger, name) {
    /** invokeMethod under the name the app calls it by. */
    fun a(method: String, arguments: Any?, callback: o_2?) = invokeMethod(method, arguments, callback)
}

typealias p_2 = NativeBridge

/** MethodChannel.Result with its success (b), not-implemented (c) and error (d) under the app's names. */
interface o_2 : MethodChannel.Result {
    fun b(result: Any?)
    fun c()
    fun d(error: Any?, errorCode: String, errorMessage: String?)

    override fun success(result: Any?) = b(result)
    override fun notImplemented() = c()
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = d(errorDetails, errorCode, errorMessage)
}
