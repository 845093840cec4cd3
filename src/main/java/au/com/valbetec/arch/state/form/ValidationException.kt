package au.com.valbetec.arch.state.form

/**
 * An exception to be thrown when a validation error occurs
 */
abstract class ValidationException @JvmOverloads constructor(
    message: CharSequence? = null,
) : Exception(message?.toString())
