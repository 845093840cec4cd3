/*
 * Runs requestEmailCode through runAction and returns whatever that call yields.
 */
package app.viewmodel2

import app.common.runAction

class PhoneVerifyLauncher(private val viewModel: DataRecoveryFlowViewModel) {
    suspend fun launch(): Any? {
        return viewModel.runAction(
            action = requestEmailCode(viewModel)
        )
    }
}
