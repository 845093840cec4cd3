package app.loggedout.passcode

/**
 * The login rate limit's state: DisabledState, EnabledState (attempts left) or
 * LoginRateLimitManager.State.Blocked (time left), as LoginRateLimitRepository.computeLoginState
 * gives it.
 */
interface PasscodeState
