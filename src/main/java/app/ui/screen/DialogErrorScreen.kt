package app.ui.screen

import android.view.View
import app.bank.linking.TrackingSink
import app.flow3.DeferredBinder
import au.com.valbetec.arch.view.Dialog
import app.bank.linking.ValueBox
import app.state.ErrorState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import org.koin.java.KoinJavaComponent

/**
 * Subclasses supply how an exception becomes an alert and what to do with the user's answer. A
 * null alert shows nothing.
 */
abstract class DialogErrorScreen(
    val dialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit,
    val errorToDialogTransformer: (Exception) -> Dialog.Alert?
) : DeferredBinder() {

    val tracker: Lazy<TrackingSink> = KoinJavaComponent.inject(TrackingSink::class.java)

    /**
     * Final, so every subclass sends its view model's flow through ErrorAlertHandler.
     */
    final override fun onViewCreated(view: View) {
        // Each state's error box; the handler empties a box it shows, so a state sent again with
        // the same box shows nothing.
        // (and each error the view model puts into its state in place)
        val viewModel = requireViewModel()
        val errors = merge(viewModel.stateFlow(), viewModel.errorsPut.map { viewModel.currentState }).mapNotNull { (it as? ErrorState)?.error?.error }
        val handler = ErrorAlertHandler(this)
        @Suppress("UNCHECKED_CAST")
        launchInScope({ handler.handle(it as ValueBox<Any>) }, errors)
    }
}
