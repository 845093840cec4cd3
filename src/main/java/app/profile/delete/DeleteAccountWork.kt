package app.profile.delete

import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The deletion job the confirm button starts on the view model: [DeleteAccountAction]. */
class DeleteAccountWork(
    private val viewModel: DeleteAccountViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteAccountAction(viewModel)()
}
