package au.com.valbetec.security

import wz.Duration

internal class LoginRateLimitManager {

    sealed interface State {
        /**
         * Carries the time still remaining while login is blocked.
         */
        data class Blocked(val remainingDuration: Duration) : State
    }
}
