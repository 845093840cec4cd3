/*
 * Holds the required resetType navigation argument for the check-email screen and reads it back
 * from a Bundle, throwing if the value is missing, null or of an unstorable type.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.ResetType
import java.io.Serializable

data class FormCheckEmailArgs(val resetType: ResetType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormCheckEmailArgs {
            // Sets the class loader first, so the bundle can unmarshal a ResetType value it holds.
            bundle.classLoader = FormCheckEmailArgs::class.java.classLoader
            if (!bundle.containsKey("resetType")) {
                throw IllegalArgumentException("Required argument \"resetType\" is missing and does not have an android:defaultValue")
            }
            // Passes for any enum, since every Java enum is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ResetType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ResetType::class.java)
            ) {
                throw UnsupportedOperationException(ResetType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A stored null fails here, so the args never hold a null resetType.
            val resetTypeArgument = bundle.get("resetType") as ResetType?
                ?: throw IllegalArgumentException("Argument \"resetType\" is marked as non-null but was passed a null value.")
            return FormCheckEmailArgs(resetTypeArgument)
        }
    }
}
