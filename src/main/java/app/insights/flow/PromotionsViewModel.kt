package app.insights.flow

import app.coroutines.UpdateBlockConfig
import app.dispatch3.CoroutineUtils
import app.state2.BaseViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.network.services.PromotionsService
import org.koin.core.component.inject

class PromotionsViewModel(initialState: PromotionsState) :
    BaseViewModel<PromotionsState>(initialState) {

    private val promotionsService: PromotionsService by inject()

    private val dependency: InsightDependency by inject()

    internal val stateStore = UpdateBlockConfig(EmitInsightCoroutine(this))

    suspend fun loadPromotions() {
        CoroutineUtils.runSafely(this) {
            // The request runs through stateStore, and this waits for the response. The dispatch
            // below happens only after the response has arrived, never before.
            val response = launchInContext(stateStore) {
                promotionsService.getPromotions()
            }.await()
            dispatch(KycDispatchFunction(response, 14))
        }
    }
}
