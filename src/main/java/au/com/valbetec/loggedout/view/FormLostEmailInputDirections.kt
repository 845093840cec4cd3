/*
 * Builds the navigation action from the forgotten-email step to the check-email step, carrying a
 * reset type. The data class packs resetType into a new Bundle each time arguments is read, and
 * pairs it with a fixed action id.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.ResetType
import java.io.Serializable

public class FormLostEmailInputDirections private constructor() {
  public companion object {
    public fun fragmentEmailForgotToFragmentCheckEmail(resetType: ResetType):
        NavDirections = FragmentEmailForgotToFragmentCheckEmail(resetType)
  }

  data class FragmentEmailForgotToFragmentCheckEmail(
    public val resetType: ResetType
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the class, so the branch never varies per call. Parcelable wins
        // when ResetType implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ResetType::class.java)) {
          result.putParcelable("resetType", this.resetType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResetType::class.java)) {
          result.putSerializable("resetType", this.resetType as Serializable)
        } else {
          // Thrown only when ResetType implements neither interface, and only at the moment
          // arguments is read.
          throw UnsupportedOperationException(ResetType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override val actionId: Int = R.id.fragment_email_forgot_to_fragment_check_email
  }
}
