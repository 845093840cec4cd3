package app.selrora

import app.navigation.NavigationDispatcher
import app.setup.NavActionId
import app.viewmodel2.ReducerLambda
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.evreto.EvreToViewModel
import kotlinx.coroutines.CoroutineScope
import network.responses.throwIfError

/**
 * Partner linking's send and resend (written from its two callers): asks the partner service to
 * send the code for the soft-linked partner user (GET /linking/verify), starts the resend countdown
 * (the state's timer, which ReducerLambda's EvreTo setter stamps) and opens the code entry; a
 * refusal is the state's error.
 */
class SendCodeTask(private val viewModel: EvreToViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val partnerUserId = viewModel.partnerUserId ?: return
        viewModel.runRequest(viewModel.request) {
            runCatching { viewModel.service.requestCode(partnerUserId).throwIfError() }
                .onFailure { return@runRequest viewModel.refuse(it as Exception) }
            @Suppress("UNCHECKED_CAST")
            viewModel.dispatch(ReducerLambda.evreToTimestampSetter as EvreToViewModel.State.() -> EvreToViewModel.State)
            // From the code entry itself (resend) no screen holds this action: the navigator logs it.
            NavigationDispatcher.navigate(NavInstruction.To(NavActionId(R.id.action_fragment_evreto_send_code_to_fragment_evreto_verify_code)))
        }
    }
}
