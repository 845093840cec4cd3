/*
 * Rebuilds the personal-details screen's navigation arguments from a Bundle, where idType is
 * required. fromBundle checks, in order, that the key is present, that the type can be stored and
 * that the value is not null, and it throws a separate exception for each failure.
 */
package au.com.valbetec.home.lending.eligibility.kyc.personal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import java.io.Serializable

data class KycPersonalDetailsFragmentArgs(
    val idType: KycDocumentType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KycPersonalDetailsFragmentArgs {
            // The class loader is set before reading, so a Parcelable or Serializable value
            // unmarshals with this app's classes.
            bundle.classLoader = KycPersonalDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("idType")) {
                // This check depends only on the declared type, so it gives the same answer on
                // every call.
                if(Parcelable::class.java.isAssignableFrom(KycDocumentType::class.java) ||
                    Serializable::class.java.isAssignableFrom(KycDocumentType::class.java)) {
                    // A key that is present but holds null reaches the Elvis branch and throws
                    // IllegalArgumentException.
                    val idType = bundle["idType"] as KycDocumentType?
                        ?: throw IllegalArgumentException("Argument \"idType\" is marked as non-null but was passed a null value.")
                    return KycPersonalDetailsFragmentArgs(idType)
                } else {
                    throw UnsupportedOperationException("${KycDocumentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
