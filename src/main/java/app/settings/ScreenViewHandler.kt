/*
 * Resets the interactor, then records a manual screen view from the event's screen name and tag.
 */
package app.settings

import app.formatting.CurrencyFormatter
import otp.resend.LaunchIntercomArgs

class ScreenViewHandler(private val viewModel: FlutterUtilsImpl) {
    fun handle(event: LaunchIntercomArgs) {
        // Both arguments must be present strings, or the casts throw.
        val screenName = event.argument["screenName"] as String
        val tag = event.argument["tag"] as String
        viewModel.intercomInteractor.reset()
        // 46 is the mask of the arguments left at their defaults
        CurrencyFormatter.trackManualScreen(viewModel.intercomInteractor, tag, null, null, screenName, null, 46)
    }
}
