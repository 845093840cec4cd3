/*
 * Builds this fragment's typed navigation arguments from a Bundle. fromBundle checks userIntent,
 * then source, then product, and throws on the first one that is missing, of an unsupported type
 * or null, so a bad bundle reports only its first problem. Each value is read with the untyped
 * Bundle.get and then cast, which is why the unchecked-cast and deprecation warnings are
 * suppressed.
 */
package au.com.valbetec.basiq.views.fragments

import android.os.Bundle
import android.os.Parcelable
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.home.lending.eligibility.overview.Product
import java.io.Serializable
import androidx.navigation.NavArgs

data class OblaViaLandingFragmentArgs(
    val userIntent: UserOblaViaIntent,
    val source: OblaViaSource,
    val product: Product,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): OblaViaLandingFragmentArgs {
            // The class loader is set first so that Parcelable values in the bundle can be
            // unmarshalled into this app's classes when get is called.
            bundle.setClassLoader(OblaViaLandingFragmentArgs::class.java.classLoader)
            // A missing key and a key stored with null are reported apart: the first throws here,
            // the second at the null check below.
            if (!bundle.containsKey("userIntent")) {
                throw IllegalArgumentException("Required argument \"userIntent\" is missing and does not have an android:defaultValue")
            }
            // The type check looks at the declared class, not the stored value, so for a given
            // build it either always passes or always throws.
            val userIntent: UserOblaViaIntent?
            if (Parcelable::class.java.isAssignableFrom(UserOblaViaIntent::class.java) ||
                Serializable::class.java.isAssignableFrom(UserOblaViaIntent::class.java)
            ) {
                // The nullable cast lets a stored null through so the next check can name the
                // argument; a value of another type under this key fails the cast with
                // ClassCastException instead.
                userIntent = bundle.get("userIntent") as UserOblaViaIntent?
            } else {
                throw UnsupportedOperationException(UserOblaViaIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (userIntent == null) {
                throw IllegalArgumentException("Argument \"userIntent\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val source: OblaViaSource?
            if (Parcelable::class.java.isAssignableFrom(OblaViaSource::class.java) ||
                Serializable::class.java.isAssignableFrom(OblaViaSource::class.java)
            ) {
                source = bundle.get("source") as OblaViaSource?
            } else {
                throw UnsupportedOperationException(OblaViaSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val product: Product?
            if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                product = bundle.get("product") as Product?
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (product == null) {
                throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
            }
            // Only reached when all three values are present and non-null, which the constructor's
            // non-null parameters require.
            return OblaViaLandingFragmentArgs(userIntent, source, product)
        }
    }
}
