/*
 * Carries the chosen KYC document type through a navigation Bundle: toBundle writes it under the
 * key selectedDocument, and fromBundle reads it back under the same key, throwing when the key is
 * absent or holds null.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for KYCSummaryFragment: the document type chosen for this KYC run, put in
 * the bundle by NavEligibilityFormsDirections.actionGlobalSummary.
 */
data class KYCSummaryFragmentArgs(
    val selectedDocument: KycDocumentType
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putSerializable("selectedDocument", selectedDocument) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KYCSummaryFragmentArgs {
            // Set first so the stored value's class can be loaded when the bundle's contents are
            // read.
            bundle.classLoader = KYCSummaryFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("selectedDocument")) {
                throw IllegalArgumentException("Required argument \"selectedDocument\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the check above and fails here instead.
            val selectedDocument = bundle["selectedDocument"] as KycDocumentType?
                ?: throw IllegalArgumentException("Argument \"selectedDocument\" is marked as non-null but was passed a null value.")
            return KYCSummaryFragmentArgs(selectedDocument)
        }
    }
}
