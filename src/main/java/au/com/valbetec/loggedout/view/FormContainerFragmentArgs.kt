/*
 * Holds the required flowStartPoint navigation argument for the form container and converts it to
 * and from a Bundle under the key flowStartPoint. fromBundle throws if the key is missing, the
 * stored value is null or the type can be neither parcelled nor serialized. toBundle writes the
 * value as a Parcelable when the type allows, otherwise as a Serializable, so a bundle it writes
 * can be read back by fromBundle.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.FlowStartPoint
import java.io.Serializable

data class FormContainerFragmentArgs(val flowStartPoint: FlowStartPoint) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormContainerFragmentArgs {
            // Sets the class loader before reading, so a FlowStartPoint stored in the bundle can
            // be unmarshalled.
            bundle.classLoader = FormContainerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flowStartPoint")) {
                throw IllegalArgumentException("Required argument \"flowStartPoint\" is missing and does not have an android:defaultValue")
            }
            // An enum FlowStartPoint passes, because every Java enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(FlowStartPoint::class.java) &&
                !Serializable::class.java.isAssignableFrom(FlowStartPoint::class.java)
            ) {
                throw UnsupportedOperationException(FlowStartPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Reaching here with a stored null throws, so flowStartPoint is never null in the
            // args.
            val flowStartPointArgument = bundle.get("flowStartPoint") as FlowStartPoint?
                ?: throw IllegalArgumentException("Argument \"flowStartPoint\" is marked as non-null but was passed a null value.")
            return FormContainerFragmentArgs(flowStartPointArgument)
        }
    }

    /**
     * Parcelable is checked first. An enum that does not implement Parcelable falls through to
     * putSerializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FlowStartPoint::class.java)) {
            result.putParcelable("flowStartPoint", flowStartPoint as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowStartPoint::class.java)) {
            result.putSerializable("flowStartPoint", flowStartPoint as Serializable)
        } else {
            throw UnsupportedOperationException(FlowStartPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
