/*
 * Event wrapping the required argument map of launchIntercomMessenger calls.
 */
package otp.resend

import java.util.HashMap

data class LaunchIntercomMessenger(
    val argument: HashMap<String, Any>,
) : Event()
