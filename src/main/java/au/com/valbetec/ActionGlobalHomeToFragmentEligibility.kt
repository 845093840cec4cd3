/*
 * Carries an eligibility milestone and a product as directions for a NavController's global action
 * from home to the eligibility screen. Each read of arguments builds a new Bundle. Each value is
 * stored as Parcelable or Serializable according to its declared class, so the receiver must read
 * the same keys the same way.
 */
package au.com.valbetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product

data class ActionGlobalHomeToFragmentEligibility(
        val eligibilityMilestone: EligibilityMilestone,
    val product: Product
) : NavDirections {
    override val actionId = R.id.action_global_home_to_fragment_eligibility

    override val arguments: Bundle
        get() = Bundle().apply {
            // The test runs on the declared class, not on the value. Parcelable wins when both
            // apply, and enums land in the Serializable branch because every enum class is
            // Serializable.
            if(Parcelable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
                putParcelable("eligibilityMilestone", this@ActionGlobalHomeToFragmentEligibility.eligibilityMilestone as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
                putSerializable("eligibilityMilestone", this@ActionGlobalHomeToFragmentEligibility.eligibilityMilestone as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(EligibilityMilestone::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if(Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionGlobalHomeToFragmentEligibility.product as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ActionGlobalHomeToFragmentEligibility.product as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
