/*
 * Describes the move from the name step to the mobile step. FragmentNameToFragmentMobile pairs the
 * action id with a Bundle holding flowType and hasEmailLoginOption, which defaults to false.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

internal class FormNameInputDirections private constructor() {
	data class FragmentNameToFragmentMobile(
		val flowType: FlowType,
		val hasEmailLoginOption: Boolean = false
	) : NavDirections {
		override val actionId: Int = R.id.fragment_name_to_fragment_mobile

		/**
		 * The Bundle is rebuilt on each read. A FlowType that is neither Parcelable nor
		 * Serializable throws UnsupportedOperationException at that point, not at construction.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
					result.putParcelable("flowType", this.flowType as Parcelable)
				} else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
					result.putSerializable("flowType", this.flowType as Serializable)
				} else {
					throw UnsupportedOperationException(FlowType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				result.putBoolean("hasEmailLoginOption", this.hasEmailLoginOption)
				return result
			}
	}
}
