package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The lending eligibility screen's continue (TermsConfirmTapped), once the user confirmed: bank
 * linking is done and leaves the flow (written from its caller).
 */
class ConfirmTermsAction(
    private val viewModel: OblaViaViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateAfterLending(false)
    }
}
