/*
 * Holds the step, stored as a serialized enum and cast back on reading.
 */
package au.com.valbetec.commonviews.forms.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** DataRecoveryVerificationFragment's argument (Safe Args' form): the code step, under "milestone". */
data class DataRecoveryVerificationFragmentArgs(val milestone: DataRecoveryMilestone) : NavArgs {
    /**
     * Another name for milestone, with the same value.
     */
    val dataRecoveryMilestone: DataRecoveryMilestone get() = milestone

    companion object {
        /**
         * A missing key makes the cast of null to the non-null type throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DataRecoveryVerificationFragmentArgs(bundle.getSerializable("milestone") as DataRecoveryMilestone)
    }
}
