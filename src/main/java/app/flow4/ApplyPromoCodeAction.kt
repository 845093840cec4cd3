package app.flow4

import app.core.ViewUtils
import app.dispatch3.CoroutineUtils
import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.promotion.PromotionRequest
import au.com.valbetec.data.promotion.PromotionResponse
import au.com.valbetec.home.profile.promotion.adapteritems.PromotionCard
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.tracking.ActionNames
import kotlinx.coroutines.Deferred
import retrofit2.Response

/**
 * Performs the apply promo code operation asynchronously.
 * Sends a network request to apply a promotion code. On a successful response, dispatches the
 * returned promotion and/or promotion error to the ViewModel. On an unsuccessful response,
 * dispatches the failure state.
 *
 * @param promoCode The promotion code string to apply.
 */
suspend fun EnterPromoCodeFragment.applyPromoCodeAction(promoCode: String) {
    view?.let { ViewUtils.hideKeyboard(it) }

    trackEvent(
        TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.APPLY_PROMO_CODE))
    )
    val vm = viewModel
    CoroutineUtils.execute(vm) {
        // Clears any earlier error before the request, so a stale message is not shown during the
        // new attempt.
        vm.dispatch(ViewStateReducer.promoErrorCleared.typed())

        val call: Deferred<Response<PromotionResponse>> =
            vm.launchInContext(vm.successConfig) {
                vm.promotionsService.value.applyPromotion(
                    PromotionRequest(promoCode)
                )
            }

        val response = call.await()

        if (response.isSuccessful) {
            // A successful body may carry a promotion, an error, or both. Each is dispatched on
            // its own, promotion first. A null body dispatches nothing.
            response.body()?.promotion?.let { promotion ->
                vm.dispatch {
                    copy(
                        promotion = PromotionCard(promotion.title.orEmpty(), promotion.message.orEmpty()),
                        appliedPromoCode = promoCode
                    )
                }
            }
            response.body()?.error?.let { error ->
                vm.dispatch { copy(errorMessage = error) }
            }
        } else {
            // Any non-2xx response shows the generic error without reading the body.
            vm.dispatch(ViewStateReducer.promoErrorShown.typed())
        }
    }
}
