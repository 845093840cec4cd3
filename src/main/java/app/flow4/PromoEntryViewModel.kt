/*
 * Holds the promo entry screen's state with a lazily injected promotions service and navigation
 * host, plus success and failure update configurations whose collectors receive this view model;
 * SubmitPromotionAction uses the service, navigator and failure configuration.
 */
package app.flow4

import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import app.coroutines.UpdateBlockConfig
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import au.com.valbetec.network.services.PromotionsService
import org.koin.core.component.inject

/** The promo code entry's view model (the screen's `EnterPromoViewModel` holds its state). */
class PromoEntryViewModel(
    initialState: EnterPromoViewModel.State
) : BaseViewModel<EnterPromoViewModel.State>(initialState) {

    val promotionsService: Lazy<PromotionsService> = inject()
    val navigator: Lazy<NavigationHost> = inject()
    val successConfig = UpdateBlockConfig(SuccessCollector(this, null))
    val failureConfig = UpdateBlockConfig(FailureCollector(this, null))

}
