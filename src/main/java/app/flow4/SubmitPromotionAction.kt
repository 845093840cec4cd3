package app.flow4

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.promotion.PromotionRequest
import app.profile.delete.ViewStateReducer

class SubmitPromotionAction(
    private val viewModel: PromoEntryViewModel,
    private val promotionCode: String
) {

    suspend operator fun invoke() {
        // Any earlier error is cleared before the request, so a stale message never stays up while
        // a new code is checked.
        viewModel.reduce(ViewStateReducer.promoErrorReset)
        val response = viewModel.launchInContext(viewModel.failureConfig) {
            viewModel.promotionsService.value.confirmPromotion(
                PromotionRequest(promotionCode)
            )
        }.await()

        if (response.isSuccessful) {
            // On success loading is switched on, not off; only the failure path turns it off.
            viewModel.reduce(ViewStateReducer.promoLoadingOn)
            viewModel.navigator.value.dispatch(
                NavInstruction.Back(R.id.fragment_promotions, 2)
            )
        } else {
            viewModel.reduce(ViewStateReducer.promoLoadingOff)
        }
    }
}
