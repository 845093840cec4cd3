/*
 * Holds the container screen's navigation arguments and converts them to and from a Bundle under
 * the keys email, lastVerificationTimestamp and flowStartPointBu. toBundle and fromBundle must use
 * the same keys. navArgs reaches fromBundle through its static form on the companion.
 */
package au.com.valbetec.loggedout.view.emailregistration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.loggedout.BuFlowStartPoint
import java.io.Serializable

data class EmailRegistrationContainerFragmentArgs(
    val flowStartPointBu: BuFlowStartPoint,
    val email: String = "",
    val lastVerificationTimestamp: Long = 0,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putLong("lastVerificationTimestamp", this.lastVerificationTimestamp)
        // The start point is stored according to the interfaces its class implements at runtime. A
        // Kotlin enum implements Serializable through java.lang.Enum, so it takes the second
        // branch unless it is also Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BuFlowStartPoint::class.java)) {
            result.putParcelable("flowStartPointBu", this.flowStartPointBu as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BuFlowStartPoint::class.java)) {
            result.putSerializable("flowStartPointBu", this.flowStartPointBu as Serializable)
        } else {
            throw UnsupportedOperationException("${BuFlowStartPoint::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailRegistrationContainerFragmentArgs {
            // Setting the class loader lets the bundle unpack the start-point value using this
            // app's classes.
            bundle.classLoader = EmailRegistrationContainerFragmentArgs::class.java.classLoader
            val __email : String?
            if (bundle.containsKey("email")) {
                // If the key is absent, email falls back to the constructor default. If the key is
                // present with a null value, it throws instead of using the default.
                __email = bundle.getString("email")
                if (__email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                __email = ""
            }
            val __lastVerificationTimestamp : Long
            if (bundle.containsKey("lastVerificationTimestamp")) {
                __lastVerificationTimestamp = bundle.getLong("lastVerificationTimestamp")
            } else {
                __lastVerificationTimestamp = 0
            }
            // The start point has no default, so an absent key or a null value throws. For
            // example, a bundle holding only flowStartPointBu = REGISTER yields args with that
            // start point, the default email and timestamp 0.
            val flowStartPointBu : BuFlowStartPoint?
            if (bundle.containsKey("flowStartPointBu")) {
                if (Parcelable::class.java.isAssignableFrom(BuFlowStartPoint::class.java) ||
                        Serializable::class.java.isAssignableFrom(BuFlowStartPoint::class.java)) {
                    flowStartPointBu = bundle.get("flowStartPointBu") as BuFlowStartPoint?
                } else {
                    throw UnsupportedOperationException(BuFlowStartPoint::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (flowStartPointBu == null) {
                    throw IllegalArgumentException("Argument \"flowStartPointBu\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flowStartPointBu\" is missing and does not have an android:defaultValue")
            }
            return EmailRegistrationContainerFragmentArgs(flowStartPointBu, __email, __lastVerificationTimestamp)
        }
    }
}
