/*
 * Carries the single required navigation argument, the eligibility milestone, and rebuilds it from
 * a Bundle stored under the key "eligibilityMilestone".
 */
package au.com.valbetec.home.lending.eligibility.kyc

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import java.io.Serializable

data class KYCAddressFragmentArgs(
    val eligibilityMilestone : EligibilityMilestone
) : NavArgs {

    companion object {
        @JvmStatic
        public fun fromBundle(bundle : Bundle) : KYCAddressFragmentArgs {
            // The class loader is set before reading so that the bundle can unmarshal the
            // milestone type.
            bundle.setClassLoader(KYCAddressFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("eligibilityMilestone")) {
                throw IllegalArgumentException("Required argument \"eligibilityMilestone\" is missing and does not have an android:defaultValue")
            }
            // Rejects a milestone type that is neither Parcelable nor Serializable, because a
            // Bundle cannot hold it.
            if (!Parcelable::class.java.isAssignableFrom(EligibilityMilestone::class.java) &&
                    !Serializable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
                throw UnsupportedOperationException(
                        EligibilityMilestone::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            val eligibilityMilestone : EligibilityMilestone?
            @Suppress("BAD_TYPE_ARGUMENT")
            eligibilityMilestone = bundle.get("eligibilityMilestone") as EligibilityMilestone?
            if (eligibilityMilestone == null) {
                throw IllegalArgumentException("Argument \"eligibilityMilestone\" is marked as non-null but was passed a null value.")
            }
            return KYCAddressFragmentArgs(eligibilityMilestone)
        }
    }

}
