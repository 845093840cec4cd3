/*
 * Event carrying an optional argument map for dismissScreen calls.
 */
package otp.resend

import java.util.HashMap

data class DismissScreen(
    val argument: HashMap<String, Any>?,
) : Event()
