/*
 * Moves the consent address between the typed argument and a Bundle under the single key "url";
 * toBundle and fromBundle mirror each other, so a value written by one reads back equal through
 * the other.
 */
package au.com.valbetec.basiq.views.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the consent web view: the consent address it opens. Required and
 * non-null, or fromBundle throws.
 */
data class OblaViaWebViewFragmentArgs(
    val url: String,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("url", url) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OblaViaWebViewFragmentArgs {
            // Sets the class loader on the Bundle before any of its entries are read.
            bundle.setClassLoader(OblaViaWebViewFragmentArgs::class.java.classLoader)
            // Checks the key first, so an absent argument and one stored as null fail with
            // different messages.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return OblaViaWebViewFragmentArgs(url)
        }
    }
}
