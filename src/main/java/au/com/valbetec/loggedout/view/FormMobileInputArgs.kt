/*
 * Typed navigation arguments for FormMobileInput: a required FlowType and a required email-login
 * flag. toBundle writes them under the keys "flowType" and "hasEmailLoginOption", and fromBundle
 * reads the same keys back. fromBundle throws IllegalArgumentException when a key is missing or
 * flowType is null, and UnsupportedOperationException when FlowType is neither Parcelable nor
 * Serializable.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.FlowType
import java.io.Serializable

data class FormMobileInputArgs(
    val flowType: FlowType,
    val hasEmailLoginOption: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // The Parcelable form is tried first. A type that is neither Parcelable nor Serializable
        // cannot be stored and throws.
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
            bundle.putParcelable("flowType", this.flowType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
            bundle.putSerializable("flowType", this.flowType as Serializable)
        } else {
            throw UnsupportedOperationException(FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        bundle.putBoolean("hasEmailLoginOption", this.hasEmailLoginOption)

        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormMobileInputArgs {
            // Sets this class's loader so the stored FlowType can be unmarshalled.
            bundle.setClassLoader(FormMobileInputArgs::class.java.classLoader)
            // Neither argument has a default, so a missing key is an error rather than a fallback.
            if (!bundle.containsKey("flowType")) {
                throw IllegalArgumentException("Required argument \"flowType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FlowType::class.java) &&
                !Serializable::class.java.isAssignableFrom(FlowType::class.java)
            ) {
                throw UnsupportedOperationException(FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value is rejected here, since flowType is non-null.
            val flowType = bundle.get("flowType") as FlowType?
                ?: throw IllegalArgumentException("Argument \"flowType\" is marked as non-null but was passed a null value.")
            // The key is checked first because getBoolean returns false for a missing key, which
            // would hide a missing argument.
            if (!bundle.containsKey("hasEmailLoginOption")) {
                throw IllegalArgumentException("Required argument \"hasEmailLoginOption\" is missing and does not have an android:defaultValue")
            }
            val hasEmailLoginOption = bundle.getBoolean("hasEmailLoginOption")
            return FormMobileInputArgs(flowType, hasEmailLoginOption)
        }
    }
}
