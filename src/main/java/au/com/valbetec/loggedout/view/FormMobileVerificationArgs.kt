/*
 * Rebuilds the required flowType navigation argument from a Bundle. A missing key or a stored null
 * both throw IllegalArgumentException, so the returned args always carry a non-null FlowType.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

data class FormMobileVerificationArgs(val flowType: FlowType) : NavArgs {

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): FormMobileVerificationArgs {
			// The class loader is set before any read so that a Parcelable value in the bundle can
			// be unmarshalled with this class's loader.
			bundle.classLoader = FormMobileVerificationArgs::class.java.classLoader
			val __flowType : FlowType?
			if (bundle.containsKey("flowType")) {
				// The check tests the FlowType class, not the stored value, so it gives the same
				// answer on every call.
				if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
						Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
					__flowType = bundle.get("flowType") as FlowType?
				} else {
					throw UnsupportedOperationException(FlowType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				if (__flowType == null) {
					throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
			}
			return FormMobileVerificationArgs(__flowType)
		}
	}
}
