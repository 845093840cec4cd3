/*
 * Navigation arguments for the cash-out summary screen: the cash-out value and the workflow,
 * component and model-type identifiers. fromBundle reads each key from a Bundle. It throws
 * IllegalArgumentException when a key is absent or when one of the three strings is present but
 * null. So an instance built this way has all four values set.
 */
package cashout2

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashOutSummaryTRAFragmentArgs(
    val cashOutValue: Int,
    val workflowId: String,
    val componentId: String,
    val modelType: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CashOutSummaryTRAFragmentArgs {
            // The class loader is set before any read, so the bundle's contents are loaded with
            // this class's loader.
            bundle.classLoader = CashOutSummaryTRAFragmentArgs::class.java.classLoader
            val cashOutValue: Int
            // containsKey is checked because getInt returns 0 for a missing key, which would look
            // the same as a real zero cash-out value.
            if (bundle.containsKey("cashOutValue")) {
                cashOutValue = bundle.getInt("cashOutValue")
            } else {
                throw IllegalArgumentException("Required argument \"cashOutValue\" is missing and does not have an android:defaultValue")
            }
            val workflowId: String?
            if (bundle.containsKey("workflowId")) {
                workflowId = bundle.getString("workflowId")
                // getString can return null even when the key exists, for example after
                // putString("workflowId", null), so null is rejected separately from absence.
                if (workflowId == null) {
                    throw IllegalArgumentException("Argument \"workflowId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"workflowId\" is missing and does not have an android:defaultValue")
            }
            val componentId: String?
            if (bundle.containsKey("componentId")) {
                componentId = bundle.getString("componentId")
                if (componentId == null) {
                    throw IllegalArgumentException("Argument \"componentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
            }
            val modelType: String?
            if (bundle.containsKey("modelType")) {
                modelType = bundle.getString("modelType")
                if (modelType == null) {
                    throw IllegalArgumentException("Argument \"modelType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"modelType\" is missing and does not have an android:defaultValue")
            }
            return CashOutSummaryTRAFragmentArgs(cashOutValue, workflowId, componentId, modelType)
        }
    }
}
