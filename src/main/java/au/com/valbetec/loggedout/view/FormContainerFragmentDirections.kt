/*
 * Builds the navigation action from the form container to its Bu counterpart, carrying a start
 * point, an email and a verification timestamp. The companion factory is the only way to create
 * the private data class. That class packs its three fields into a new Bundle each time arguments
 * is read, and pairs it with a fixed action id.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.BuFlowStartPoint
import java.io.Serializable

class FormContainerFragmentDirections private constructor() {
  public companion object {
    public fun fragmentFormContainerToFragmentFormContainerBu(
      flowStartPointBu: BuFlowStartPoint,
      email: String,
      lastVerificationTimestamp: Long
    ): NavDirections =
        FragmentFormContainerToFragmentFormContainerBu(flowStartPointBu, email,
        lastVerificationTimestamp)
  }

  private data class FragmentFormContainerToFragmentFormContainerBu(
    public val flowStartPointBu: BuFlowStartPoint,
    public val email: String,
    public val lastVerificationTimestamp: Long
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("email", this.email)
        result.putLong("lastVerificationTimestamp", this.lastVerificationTimestamp)
        // The check runs against the class, not the value, so every call takes the same branch.
        // Parcelable is tried first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BuFlowStartPoint::class.java)) {
          result.putParcelable("flowStartPointBu", this.flowStartPointBu as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BuFlowStartPoint::class.java)) {
          result.putSerializable("flowStartPointBu", this.flowStartPointBu as Serializable)
        } else {
          // Reached only when the start-point type implements neither interface. The exception
          // surfaces when arguments is read, not when the factory builds the directions object.
          throw UnsupportedOperationException(BuFlowStartPoint::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override val actionId: Int =
        R.id.fragment_form_container_to_fragment_form_container_bu
  }
}
