/*
 * Builds the navigation action to email verification. The private constructor leaves only the
 * companion function, which passes email to the action before timestamp.
 */
package au.com.valbetec.loggedout.view.emailregistration

import androidx.navigation.NavDirections

public class EmailRegistrationFormDirections private constructor() {
    public companion object {
        public fun toEmailVerification(timestamp: Long, email: String): NavDirections {
            return EmailRegistrationFormEmailDirections.FragmentEmailToFormEmailVerification(email,
                    timestamp)
        }
    }
}
