package app.ui.screen

import android.view.View
import app.bank.linking.TrackingSink
import app.flow3.DeferredBinder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.IndexedFlow
import flows.toEventFlow
import org.koin.core.component.inject

/**
 * Subclasses supply how an exception becomes an alert and what to do with the user's answer. A
 * null alert shows nothing.
 */
abstract class DialogErrorScreen(
    val dialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit,
    val errorToDialogTransformer: (Exception) -> Dialog.Alert?
) : DeferredBinder() {

    val tracker: Lazy<TrackingSink> = inject<TrackingSink>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Final, so every subclass sends its view model's flow through ErrorAlertHandler.
     */
    final override fun onViewCreated(view: View) {
        val stateFlow = requireViewModel().getFlow()
        launchInScope(ErrorAlertHandler(this)::handle, toEventFlow(IndexedFlow(stateFlow, 18)))
    }
}
