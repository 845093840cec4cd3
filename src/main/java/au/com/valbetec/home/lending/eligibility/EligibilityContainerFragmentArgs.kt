/*
 * Builds the eligibility container's navigation arguments from a Bundle and requires two keys,
 * eligibilityMilestone and product. Each key goes through the same steps: check that it is
 * present, check that its type is Parcelable or Serializable, then read and cast it, rejecting
 * null. Any failed step throws instead of returning partial arguments.
 */
package au.com.valbetec.home.lending.eligibility

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import au.com.valbetec.home.lending.eligibility.overview.Product

import java.io.Serializable

data class EligibilityContainerFragmentArgs(
    val eligibilityMilestone: EligibilityMilestone,
    val product: Product
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EligibilityContainerFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the app's
            // own Parcelable or Serializable classes.
            bundle.setClassLoader(EligibilityContainerFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("eligibilityMilestone")) {
                throw IllegalArgumentException(
                    "Required argument \"eligibilityMilestone\" is missing and does not have " +
                            "an android:defaultValue"
                )
            }
            val eligibilityMilestone: EligibilityMilestone
            // The check is made on the class, not on the value; a Kotlin enum passes because enums
            // are Serializable.
            if (Parcelable::class.java.isAssignableFrom(EligibilityMilestone::class.java) ||
                Serializable::class.java.isAssignableFrom(EligibilityMilestone::class.java)
            ) {
                // A key that is present but holds null throws IllegalArgumentException; a value of
                // another type fails the cast with ClassCastException.
                eligibilityMilestone =
                    bundle.get("eligibilityMilestone") as EligibilityMilestone?
                        ?: throw IllegalArgumentException(
                            "Argument \"eligibilityMilestone\" is marked as non-null but was passed a null value."
                        )
            } else {
                throw UnsupportedOperationException(
                    EligibilityMilestone::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // product is checked only after the milestone succeeds, so a bundle missing both keys
            // reports the milestone.
            if (!bundle.containsKey("product")) {
                throw IllegalArgumentException(
                    "Required argument \"product\" is missing and does not have an android:defaultValue"
                )
            }
            val product: Product
            if (Parcelable::class.java.isAssignableFrom(Product::class.java) ||
                Serializable::class.java.isAssignableFrom(Product::class.java)
            ) {
                product = bundle.get("product") as Product?
                    ?: throw IllegalArgumentException(
                        "Argument \"product\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw UnsupportedOperationException(
                    Product::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return EligibilityContainerFragmentArgs(eligibilityMilestone, product)
        }
    }
}
