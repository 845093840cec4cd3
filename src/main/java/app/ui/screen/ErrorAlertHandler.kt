/*
 * This turns an exception held in a ValueBox into an alert for a DialogErrorScreen. The screen's
 * transformer maps the exception to an optional alert. An HttpException is also tracked as an
 * error event with status code, screen name, message and request URL. When an alert exists, the
 * box is emptied and the alert is shown in the fragment's child manager. Each input from it goes
 * to the screen's response handler together with the exception.
 */
package app.ui.screen

import app.bank.linking.ValueBox
import app.dialog2.showAlert
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.errors.NetworkError
import au.com.valbetec.arch.view.Dialog
import retrofit2.HttpException

internal class ErrorAlertHandler(private val screen: DialogErrorScreen) {

    fun handle(result: ValueBox<Any>) {
        (result.value as Exception?)
            ?.let { ex ->
                val alertConfig = screen.errorToDialogTransformer(ex) as Dialog.Alert?
                if (ex is HttpException) {
                    // This uses the current screen's identifier, or the fragment's class simple
                    // name when there is none.
                    val screenName = screen.requireFragment().currentScreen?.identifier
                            ?: screen.requireFragment()::class.java.simpleName
                    val logMessage = NetworkError(
                        statusCode = ex.code(),
                        screen = screenName,
                        message = ex.message.orEmpty(),
                        url = ex.response()?.raw()?.request?.url?.toString().orEmpty()
                    ).toMap()
                    screen.tracker.value.trackEvent(TrackingElement.Event(EventIdentifier.ErrorEvent(logMessage)))
                }
                if (alertConfig != null) {
                    // With the box emptied, later emissions that carry this same box have a null
                    // value and skip the whole block.
                    result.value = null
                    val executor = showAlert(alertConfig, screen.requireFragment().childFragmentManager)

                    screen.launchInScope({ inputType ->
                        screen.dialogResponseHandler(ex, inputType as Dialog.Alert.InputType)
                    }, executor)
                }
            }
    }
}
