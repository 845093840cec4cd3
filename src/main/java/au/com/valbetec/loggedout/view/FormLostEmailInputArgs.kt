/*
 * Navigation arguments for the lost-email form, read back from a Bundle by fromBundle.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FormLostEmailInputArgs(
    val showExpiredLinkError: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormLostEmailInputArgs {
            bundle.classLoader = FormLostEmailInputArgs::class.java.classLoader
            val __showExpiredLinkError : Boolean
            if (bundle.containsKey("showExpiredLinkError")) {
                __showExpiredLinkError = bundle.getBoolean("showExpiredLinkError")
            } else {
                // A missing key falls back to false, so a bundle without this argument hides the
                // expired-link error.
                __showExpiredLinkError = false
            }
            return FormLostEmailInputArgs(__showExpiredLinkError)
        }
    }
}
