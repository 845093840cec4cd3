/*
 * Builds the directions that take a NavController from the tour to the eligibility screen,
 * carrying a milestone and a product. The arguments getter makes a fresh Bundle on every access
 * and picks Parcelable or Serializable storage for each value from its type.
 */
package au.com.valbetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product

data class ActionGlobalTourToFragmentEligibility(
    val eligibilityMilestone: EligibilityMilestone,
    val product: Product
) : NavDirections {
    override val actionId = R.id.action_global_tour_to_fragment_eligibility

    override val arguments: Bundle
        get() = Bundle().apply {
            // For example, an enum milestone that does not implement Parcelable is written with
            // putSerializable under the key eligibilityMilestone.
            if(Parcelable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
                putParcelable("eligibilityMilestone", this@ActionGlobalTourToFragmentEligibility.eligibilityMilestone as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
                putSerializable("eligibilityMilestone", this@ActionGlobalTourToFragmentEligibility.eligibilityMilestone as java.io.Serializable)
            } else {
                // Reached only when the type is neither Parcelable nor Serializable, so the whole
                // Bundle build aborts and no arguments are produced.
                throw UnsupportedOperationException(EligibilityMilestone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if(Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionGlobalTourToFragmentEligibility.product as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ActionGlobalTourToFragmentEligibility.product as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
