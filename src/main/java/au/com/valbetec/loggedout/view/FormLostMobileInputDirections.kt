/*
 * The navigation action from the lost-number form to the check-email screen. It carries one
 * ResetType under the key "resetType". Each read of arguments builds a new Bundle, choosing the
 * Parcelable form before the Serializable one and throwing if the type is neither.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.ResetType
import java.io.Serializable

object FormLostMobileInputDirections {
    data class FragmentMobileForgotToFragmentCheckEmail(val resetType: ResetType) : NavDirections {
        override val actionId: Int = R.id.fragment_mobile_forgot_to_fragment_check_email

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The Parcelable test comes first, so a type that implements both interfaces is
                // stored as a parcelable. An enum that is not Parcelable takes the Serializable
                // branch.
                if (Parcelable::class.java.isAssignableFrom(ResetType::class.java)) {
                    bundle.putParcelable("resetType", this.resetType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResetType::class.java)) {
                    bundle.putSerializable("resetType", this.resetType as Serializable)
                } else {
                    throw UnsupportedOperationException(ResetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return bundle
            }
    }
}
