/*
 * Navigation arguments for the lost-mobile form, rebuilt from a Bundle.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class FormLostMobileInputArgs constructor(
    val showExpiredLinkError: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormLostMobileInputArgs {
            bundle.classLoader = FormLostMobileInputArgs::class.java.classLoader
            // A missing key gives false, so the form opens without the expired-link error unless a
            // caller sets it.
            return FormLostMobileInputArgs(if (bundle.containsKey("showExpiredLinkError")) bundle.getBoolean("showExpiredLinkError") else false)
        }
    }
}
