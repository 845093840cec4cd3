/*
 * Defines a blocked passcode state carrying the remaining time of the block.
 */
package au.com.valbetec.security

import app.loggedout.passcode.PasscodeState
import org.joda.time.Duration

internal class LoginRateLimitManager {

    sealed interface State : PasscodeState {
        data class Blocked(val remainingDuration: Duration) : State
    }
}
