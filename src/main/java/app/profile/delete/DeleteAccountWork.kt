package app.profile.delete

import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The deletion job the confirm button starts on the view model: [DeleteAccountAction], run as a request (a failure goes into the state, whose error the screen's dialog shows). */
class DeleteAccountWork(
    private val viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runRequest { DeleteAccountAction(viewModel)() }
    }
}
