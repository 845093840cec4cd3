/*
 * An event carrying an auth data string, exposed to Java as a plain field.
 */
package otp.resend

data class SendAuthDataEvent(@JvmField val authData: String) :
    Event()
