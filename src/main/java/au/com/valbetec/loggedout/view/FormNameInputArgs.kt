/*
 * Converts the optional flowType navigation argument to and from a Bundle. Both the constructor
 * and fromBundle fall back to FlowType.REGISTRATION. toBundle writes the value under "flowType" as
 * Parcelable when FlowType implements it, and as Serializable otherwise. fromBundle reads the same
 * key back with bundle.get, so the two methods round-trip the same value.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

data class FormNameInputArgs(val flowType: FlowType = FlowType.REGISTRATION) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // If FlowType is neither Parcelable nor Serializable, no branch runs and the Bundle comes
        // back empty; fromBundle then returns the REGISTRATION default.
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
            result.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
            result.putSerializable("flowType", this.flowType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormNameInputArgs {
            bundle.classLoader = FormNameInputArgs::class.java.classLoader
            val __flowType : FlowType?
            if (bundle.containsKey("flowType")) {
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                    __flowType = bundle.get("flowType") as FlowType?
                } else {
                    throw UnsupportedOperationException(FlowType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws here, while a missing key gets the
                // default below.
                if (__flowType == null) {
                    throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __flowType = FlowType.REGISTRATION
            }
            return FormNameInputArgs(__flowType)
        }
    }
}
