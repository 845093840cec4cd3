/*
 * Wraps a FetchPhoneCredentials action for the given activity in the view model's runAction and
 * returns its result.
 */
package app.viewmodel2

import android.app.Activity
import app.common.runAction

class FetchPhoneCredentialsLauncher(
    private val viewModel: DataRecoveryFlowViewModel,
    private val activity: Activity
) {
    suspend fun launch(): Any? {
        return viewModel.runAction(
            action = FetchPhoneCredentials(viewModel, activity)
        )
    }
}
