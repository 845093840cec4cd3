/*
 * Loads promotions from the injected service and folds the response into PromotionsState.
 */
package app.insights.flow

import app.coroutines.UpdateBlockConfig
import app.dispatch3.CoroutineUtils
import app.state2.BaseViewModel
import app.navigation.NavigationHost
import au.com.valbetec.home.profile.promotion.adapteritems.PromotionCard
import au.com.valbetec.network.services.PromotionsService
import org.koin.core.component.inject

class PromotionsViewModel(initialState: PromotionsState) :
    BaseViewModel<PromotionsState>(initialState) {

    private val promotionsService: PromotionsService by inject()

    val navigator: NavigationHost by inject()

    internal val stateStore = UpdateBlockConfig(EmitInsightCoroutine(this, null))

    suspend fun loadPromotions() {
        CoroutineUtils.runSafely(this) {
            // The service call is launched with stateStore as its context and awaited, so the
            // state update below runs only after the response arrives.
            val response = launchInContext(stateStore) {
                promotionsService.getPromotions()
            }.await()
            dispatch {
                // The reducer copies the current state. Null titles or messages become empty
                // strings, so every card gets non-null text.
                copy(
                    canAddPromotions = response.canAddPromotions,
                    promotions = response.promotions.map { PromotionCard(it.title.orEmpty(), it.message.orEmpty()) }
                )
            }
        }
    }
}
