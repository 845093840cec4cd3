package app.flow4

import app.dispatch3.CoroutineUtils
import app.profile.delete.ViewStateReducer
import app.settings.hideKeyboard
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.promotion.PromotionRequest
import au.com.valbetec.data.promotion.PromotionResponse
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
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
    hideKeyboard()

    trackEvent(
        TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.APPLY_PROMO_CODE))
    )
    val vm = viewModel
    CoroutineUtils.executeAction(vm) {
        // Clears any earlier error before the request, so a stale message is not shown during the
        // new attempt.
        vm.dispatch(ViewStateReducer.ClearPromoError)

        val call: Deferred<Response<PromotionResponse>> =
            vm.launchInContext(vm.dispatcher) {
                vm.promotionsService.applyPromotion(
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
                        promotion = promotion,
                        promoCodeText = promoCode
                    )
                }
            }
            response.body()?.error?.let { error ->
                vm.dispatch(KycDispatchFunction(error, 13))
            }
        } else {
            // Any non-2xx response shows the generic error without reading the body.
            vm.dispatch(ViewStateReducer.ShowPromoCodeError)
        }
    }
}
