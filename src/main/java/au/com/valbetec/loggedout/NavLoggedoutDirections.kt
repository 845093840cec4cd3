/*
 * Builds the NavDirections for the logged-out graph's global actions. Each factory pairs one fixed
 * action id with a new Bundle that holds its arguments under the exact keys the destination reads,
 * so a renamed key on either side breaks the hand-over.
 */
package au.com.valbetec.loggedout

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.loggedout.view.PasswordResultFragment

/** The global actions of nav_loggedout, as Safe Args writes them. */
class NavLoggedoutDirections private constructor() {
    /**
     * Private, so the factories below are the only way to make one; callers see it only as
     * NavDirections.
     */
    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /**
         * The state goes in as a Serializable under "state", so the destination must read it back
         * with that key and type.
         */
        fun actionGlobalCodeExpired(state: PasswordResultFragment.State): NavDirections =
            Action(R.id.action_global_code_expired, Bundle().apply { putSerializable("state", state) })

        /**
         * The same "flowStartPoint" key is used here and in the lost-number and reset-mobile
         * actions, so those destinations share one argument name.
         */
        fun actionGlobalForgotPasscode(flowStartPoint: FlowStartPoint): NavDirections =
            Action(R.id.action_global_forgot_passcode, Bundle().apply { putSerializable("flowStartPoint", flowStartPoint) })

        /**
         * Two keys of mixed spelling styles, "web_url" and "categoryTitle"; both must match the
         * webview's arguments exactly.
         */
        fun actionGlobalNavigateToNavWebview(webUrl: String, categoryTitle: String): NavDirections =
            Action(R.id.action_global_navigate_to_nav_webview, Bundle().apply {
                putString("web_url", webUrl)
                putString("categoryTitle", categoryTitle)
            })

        fun actionGlobalLostNumber(flowStartPoint: FlowStartPoint): NavDirections =
            Action(R.id.action_global_lost_number, Bundle().apply { putSerializable("flowStartPoint", flowStartPoint) })

        fun actionGlobalResetMobileNumber(flowStartPoint: FlowStartPoint): NavDirections =
            Action(R.id.action_global_reset_mobile_number, Bundle().apply { putSerializable("flowStartPoint", flowStartPoint) })

        /**
         * The reset code goes through as a plain string, with no check here.
         */
        fun actionGlobalResetPassword(resetPasswordCode: String): NavDirections =
            Action(R.id.action_global_reset_password, Bundle().apply { putString("resetPasswordCode", resetPasswordCode) })
    }
}
