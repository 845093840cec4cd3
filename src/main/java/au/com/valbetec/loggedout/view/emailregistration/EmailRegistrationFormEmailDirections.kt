package au.com.valbetec.loggedout.view.emailregistration

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R

/** The e-mail form's action to the code screen, with the address and when its code went out (Safe Args' form). */
class EmailRegistrationFormEmailDirections private constructor() {
    data class FragmentEmailToFormEmailVerification(val email: String, val lastVerificationTimestamp: Long) : NavDirections {
        override val actionId: Int = R.id.fragment_email_to_form_email_verification
        override val arguments: Bundle get() = EmailRegistrationFormEmailVerificationArgs(email, lastVerificationTimestamp).toBundle()
    }
}
