/*
 * Carries the tutorial's navigation arguments and rebuilds them from a Bundle, in which both keys
 * are required.
 */
package au.com.valbetec.home.tour

import android.os.Bundle
import androidx.navigation.NavArgs

data class SlideShowTutorialFragmentArgs(
    val identifier: String,
    val forceDisplay: Boolean
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers reach fromBundle without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlideShowTutorialFragmentArgs {
            // The bundle unmarshals its values with this class's class loader.
            bundle.classLoader = SlideShowTutorialFragmentArgs::class.java.classLoader
            val identifier: String? =
                if (bundle.containsKey("identifier")) {
                    bundle.getString("identifier")
                } else {
                    throw IllegalArgumentException("Required argument \"identifier\" is missing and does not have an android:defaultValue")
                }
            // A present key holding null is rejected, just as a missing key is.
            if (identifier == null) {
                throw IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.")
            }
            // forceDisplay has no default, so a bundle that has an identifier but no forceDisplay
            // key throws.
            val forceDisplay: Boolean =
                if (bundle.containsKey("forceDisplay")) {
                    bundle.getBoolean("forceDisplay")
                } else {
                    throw IllegalArgumentException("Required argument \"forceDisplay\" is missing and does not have an android:defaultValue")
                }
            return SlideShowTutorialFragmentArgs(identifier, forceDisplay)
        }
    }
}
