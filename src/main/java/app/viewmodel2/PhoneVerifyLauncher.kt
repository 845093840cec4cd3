package app.viewmodel2

import app.common.runAction
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel

/**
 * Runs RequestEmailCode through runAction and hands back whatever runAction returns.
 */
class PhoneVerifyLauncher(private val viewModel: DataRecoveryViewModel) {
    suspend fun launch(): Any? {
        return viewModel.runAction(
            action = RequestEmailCode(viewModel)
        )
    }
}
