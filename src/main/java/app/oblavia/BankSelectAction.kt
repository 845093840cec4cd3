package app.oblavia

import au.com.valbetec.basiq.views.fragments.BanksListFragment
import au.com.valbetec.data.basiq.InstitutionsDetail
import bank.linking.InstitutionsStateUpdater
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class BankSelectAction(
    val fragment: BanksListFragment,
    val institution: InstitutionsDetail,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel2
        val preferences = viewModel.progressState.value
        // The selected bank's name is the user preferences' bank name.
        preferences.setBankName(institution.shortName)

        // Every authorization type gets stage 0; the credential-based types then move to stage 1
        // before reconnecting.
        viewModel.updateState(InstitutionsStateUpdater(institution, ingressStage = 0))

        when(institution.authorization){
            InstitutionsDetail.Authorization.USER,
            InstitutionsDetail.Authorization.TOKEN,
            InstitutionsDetail.Authorization.USER_MFA,
            InstitutionsDetail.Authorization.USER_MFA_INTERMITTENT -> {
                viewModel.updateState(InstitutionsStateUpdater(institution, ingressStage = 1))
                viewModel.startReconnect()
            }
            // CONSENT stays at stage 0 and opens the CDR disclaimer; other types only get
            // selection and stage 0.
            InstitutionsDetail.Authorization.CONSENT ->
                viewModel.navigateToCdrDisclaimer()
            else -> {}
        }
    }
}

/**
 * A tap on an available bank that is not the linked one: selects it and starts linking it
 * (BankSelectAction). The continuation argument is the one the tap handler passes (null).
 */
class ConnectBankAction(
    private val fragment: BanksListFragment,
    private val institution: InstitutionsDetail,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BankSelectAction(fragment, institution).invoke(scope)
    }
}
