package otp.resend

/**
 * Event carrying a single auth data string.
 */
data class SendAuthData(val authData: String) :
    Event()
