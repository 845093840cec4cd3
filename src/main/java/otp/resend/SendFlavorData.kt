/*
 * An event carrying a flavor data string, exposed to Java as a plain field.
 */
package otp.resend

data class SendFlavorDataEvent(@JvmField val flavorData: String) :
    Event()
