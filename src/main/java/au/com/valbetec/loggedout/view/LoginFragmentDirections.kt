/*
 * Builds the navigation action from the log-in screen to the form container and packs the chosen
 * start point into the argument bundle under the key flowStartPoint.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowStartPoint
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  data class FragmentFormLoginToFragmentFormContainer(
    public val flowStartPoint: FlowStartPoint,
  ) : NavDirections {
    override val actionId: Int = R.id.fragment_form_login_to_fragment_form_container

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The start point is stored as Parcelable if its class implements that, else as
        // Serializable; a type that is neither makes reading the arguments throw.
        if (Parcelable::class.java.isAssignableFrom(FlowStartPoint::class.java)) {
          result.putParcelable("flowStartPoint", this.flowStartPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowStartPoint::class.java)) {
          result.putSerializable("flowStartPoint", this.flowStartPoint as Serializable)
        } else {
          throw UnsupportedOperationException(FlowStartPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
