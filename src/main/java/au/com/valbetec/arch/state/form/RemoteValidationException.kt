/*
 * Base exception whose message is converted from CharSequence to String.
 */
package au.com.valbetec.arch.state.form

abstract class RemoteValidationException @JvmOverloads constructor(
    message: CharSequence? = null,
) : Exception(message?.toString())
