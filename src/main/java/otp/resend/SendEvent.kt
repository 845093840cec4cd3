/*
 * An event carrying the form's argument map, posted by sendArguments.
 */
package otp.resend

data class SendEvent(val argument: HashMap<Any, Any>) :
    Event()
