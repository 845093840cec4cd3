package app.flow4

import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import app.coroutines.UpdateBlockConfig
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import au.com.valbetec.network.services.PromotionsService

class PromoEntryViewModel(
    initialState: EnterPromoViewModel.State
) : BaseViewModel<EnterPromoViewModel.State>(initialState) {

    /**
     * Resolved lazily; callers read .value only when they need the service.
     */
    val promotionsService = viewModelLazy<PromotionsService>()
    val navigator = viewModelLazy<NavigationHost>()
    val successConfig = UpdateBlockConfig(::successCollector)
    /**
     * Passed to launchInContext by SubmitPromotionAction, so its failureCollector handles a failed
     * promotion request.
     */
    val failureConfig = UpdateBlockConfig(block = ::failureCollector)

}
