/*
 * The navigation action from the phone-number form to the code verification screen. It carries
 * only the FlowType, under "flowType", in a Bundle rebuilt on each read of arguments. The same
 * Parcelable-then-Serializable choice applies, and a FlowType that is neither makes the getter
 * throw.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

object FormMobileInputDirections {
    data class FragmentMobileToFragmentMobileVerification(val flowType: FlowType) : NavDirections {
        override val actionId: Int = R.id.fragment_mobile_to_fragment_mobile_verification

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // For an enum FlowType without Parcelable, the Serializable branch is taken.
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                    bundle.putParcelable("flowType", this.flowType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                    bundle.putSerializable("flowType", this.flowType as Serializable)
                } else {
                    throw UnsupportedOperationException(FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return bundle
            }
    }
}
