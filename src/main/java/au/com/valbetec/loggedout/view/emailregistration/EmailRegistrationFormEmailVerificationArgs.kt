/*
 * Carries the email and the last verification timestamp between screens as a Bundle. toBundle
 * writes both values under fixed keys, and fromBundle reads them back. fromBundle throws
 * IllegalArgumentException when either key is absent or when the email is null.
 */
package au.com.valbetec.loggedout.view.emailregistration

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailRegistrationFormEmailVerificationArgs(
    val email: String,
    val lastVerificationTimestamp: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        // These keys must match the ones read in fromBundle, or the round trip fails.
        __outBundle.putString("email", this.email)
        __outBundle.putLong("lastVerificationTimestamp", this.lastVerificationTimestamp)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): EmailRegistrationFormEmailVerificationArgs {
            __bundle.setClassLoader(EmailRegistrationFormEmailVerificationArgs::class.java.classLoader)
            var __arg_email : String?
            if (__bundle.containsKey("email")) {
                __arg_email = __bundle.getString("email")
                // A key that is present but holds null is also rejected, so a missing email and a
                // null email both fail.
                if (__arg_email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            var __arg_lastVerificationTimestamp : Long
            // There is no null check here because getLong returns a primitive; only a missing key
            // fails.
            if (__bundle.containsKey("lastVerificationTimestamp")) {
                __arg_lastVerificationTimestamp = __bundle.getLong("lastVerificationTimestamp")
            } else {
                throw IllegalArgumentException("Required argument \"lastVerificationTimestamp\" is missing and does not have an android:defaultValue")
            }
            return EmailRegistrationFormEmailVerificationArgs(__arg_email, __arg_lastVerificationTimestamp)
        }
    }
}
