/*
 * Wraps the generated action from the form container to its Bu variant, so callers get
 * NavDirections from the start point, email and account id in one call.
 */
package au.com.valbetec.loggedout.view

import androidx.navigation.NavDirections
import au.com.valbetec.loggedout.BuFlowStartPoint

abstract class FormContainerDirections2 {
    companion object {
        fun toFormContainerDirections(
            flowStartPointBu: BuFlowStartPoint,
            email: String,
            accountId: Long
        ): NavDirections {
            return FormContainerFragmentDirections.fragmentFormContainerToFragmentFormContainerBu(flowStartPointBu, email, accountId)
        }
    }
}
