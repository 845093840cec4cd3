/*
 * Declares a password reset's outcome and password-check enums, nested in
 * ResetPasswordViewModel.State, which holds no data itself.
 */
package au.com.valbetec.loggedout.viewmodel

class ResetPasswordViewModel() {
    class State {
        enum class Result {
            Success,
            InvalidUser,
            MalformedCode,
            WeakPassword,
            Unknown
        }

        enum class PasswordError {
            NotMatching,
            Empty
        }
    }
}
