/*
 * Builds NavDirections for two global navigation actions that each open a form screen for one data
 * recovery milestone: the dynamic form or the verification form. Each public factory wraps the
 * milestone in a private data class. That class's actionId names the global action, and its
 * arguments getter packs the milestone into a Bundle under the key "milestone". The top-level
 * functions at the end only forward to these factories.
 */
package au.com.valbetec.commonviews

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import java.io.Serializable

public object NavDataRecoveryDirections {
    public fun globalNavigateToDynamicForm(milestone: DataRecoveryMilestone):
            NavDirections = GlobalNavigateToDynamicForm(milestone)

    public fun globalNavigateToVerificationForm(milestone: DataRecoveryMilestone):
            NavDirections = GlobalNavigateToVerificationForm(milestone)

    /**
     * Because this is a data class, two directions with equal milestones are equal. The milestone
     * is the only argument carried.
     */
    private data class GlobalNavigateToDynamicForm(
        public val milestone: DataRecoveryMilestone,
    ) : NavDirections {
        override val actionId: Int = R.id.global_navigate_to_dynamic_form

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read of arguments, so callers never share one
                // instance.
                val result = Bundle()
                // The type is tested at run time, Parcelable first, so a milestone type that is
                // both is stored with putParcelable. If neither test matches, the exception is
                // thrown when arguments is read, not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(DataRecoveryMilestone::class.java)) {
                    result.putParcelable("milestone", this.milestone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DataRecoveryMilestone::class.java)) {
                    result.putSerializable("milestone", this.milestone as Serializable)
                } else {
                    throw UnsupportedOperationException(DataRecoveryMilestone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same as the dynamic form direction except for the action id.
     */
    private data class GlobalNavigateToVerificationForm(
        public val milestone: DataRecoveryMilestone,
    ) : NavDirections {
        override val actionId: Int = R.id.global_navigate_to_verification_form

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DataRecoveryMilestone::class.java)) {
                    result.putParcelable("milestone", this.milestone as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DataRecoveryMilestone::class.java)) {
                    result.putSerializable("milestone", this.milestone as Serializable)
                } else {
                    throw UnsupportedOperationException(DataRecoveryMilestone::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}

/** The form screen of a recovery step, over the graph's global action. */
fun dynamicFormDirection(milestone: DataRecoveryMilestone): NavDirections =
    NavDataRecoveryDirections.globalNavigateToDynamicForm(milestone)

/** The code screen of a recovery step, over the graph's global action. */
fun verificationDirection(milestone: DataRecoveryMilestone): NavDirections =
    NavDataRecoveryDirections.globalNavigateToVerificationForm(milestone)
