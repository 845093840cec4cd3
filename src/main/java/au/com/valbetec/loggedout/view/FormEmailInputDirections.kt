/*
 * Builds the navigation action from the email step to the mobile step, carrying a flow type and a
 * flag. The data class packs both into a new Bundle each time arguments is read, and pairs it with
 * a fixed action id.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

public class FormEmailInputDirections private constructor() {
  public companion object {
    public fun fragmentEmailToFragmentMobile(flowType: FlowType, hasEmailLoginOption: Boolean):
        NavDirections = FragmentEmailToFragmentMobile(flowType, hasEmailLoginOption)
  }

  data class FragmentEmailToFragmentMobile(
    public val flowType: FlowType,
    public val hasEmailLoginOption: Boolean
  ) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If FlowType implements neither, no flowType key
        // is written and only the flag goes into the bundle.
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
          result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
          result.putSerializable("flowType", this.flowType as Serializable)
        }
        // Written whichever branch above was taken, so this key is always present.
        result.putBoolean("hasEmailLoginOption", this.hasEmailLoginOption)
        return result
      }

    override val actionId: Int = R.id.fragment_email_to_fragment_mobile
  }
}
