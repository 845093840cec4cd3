package app.bridge2

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/** The bridge's method call and its result, under the names the OTP bridge's handlers give them. */
typealias FormState = MethodCall
typealias ResultCallback = MethodChannel.Result

/** The call's arguments, as those handlers read them. */
val FormState.data: Any? get() = arguments

/** Answers the call with [result] (its success). */
fun ResultCallback.onResult(result: Any?) = success(result)

/** Answers the call with an error, its details first, as app.dispatch.DispatchTask gives them. */
fun ResultCallback.onError(errorDetails: Any?, errorCode: String, errorMessage: String?) =
    error(errorCode, errorMessage, errorDetails)
