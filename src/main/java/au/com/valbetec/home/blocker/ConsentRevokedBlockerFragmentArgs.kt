/*
 * Reads the page's single required argument, blockerType, from a navigation Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or holds null. It throws
 * UnsupportedOperationException when DeclineReason is neither Parcelable nor Serializable. There
 * is no default value.
 */
package au.com.valbetec.home.blocker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.DeclineReason
import java.io.Serializable

data class ConsentRevokedBlockerFragmentArgs(
    val blockerType: DeclineReason,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle,
        ): ConsentRevokedBlockerFragmentArgs {
            // Uses this class's class loader so the stored DeclineReason can be unmarshalled.
            bundle.classLoader = ConsentRevokedBlockerFragmentArgs::class.java.classLoader
            val blockerType : DeclineReason?
            if (bundle.containsKey("blockerType")) {
                // Checked by reflection on the declared type, not on the value stored in the
                // bundle.
                if (Parcelable::class.java.isAssignableFrom(DeclineReason::class.java) ||
                            Serializable::class.java.isAssignableFrom(DeclineReason::class.java)) {
                    blockerType = bundle.get("blockerType") as DeclineReason?
                } else {
                    throw UnsupportedOperationException(DeclineReason::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected like a missing one, because the field is
                // non-null.
                if (blockerType == null) {
                    throw IllegalArgumentException("Argument \"blockerType\" is marked as non-null" +
                            " but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blockerType\" is missing and" +
                        " does not have an android:defaultValue")
            }

            return ConsentRevokedBlockerFragmentArgs(
                blockerType
            )
        }
    }}
