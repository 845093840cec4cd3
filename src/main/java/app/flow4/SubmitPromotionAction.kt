/*
 * Submits one promotion code: clears any earlier error, sends the code through the promotions
 * service under the failure configuration and waits for the response, then pops back to
 * R.id.fragment_promotions or turns loading off.
 */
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
        viewModel.reduce(ViewStateReducer.promoErrorReset.typed())
        val response = viewModel.launchInContext(viewModel.failureConfig) {
            viewModel.promotionsService.value.confirmPromotion(
                PromotionRequest(promotionCode)
            )
        }.await()

        // A successful response turns loading on before popping back, and any other response turns
        // loading off.
        if (response.isSuccessful) {
            // The success event tells the promotions list (through the screen's result) to celebrate.
            viewModel.reduce(ViewStateReducer.promoLoadingOn.typed())
            viewModel.navigator.value.dispatch(
                NavInstruction.Back(R.id.fragment_promotions, false)
            )
        } else {
            viewModel.reduce(ViewStateReducer.promoLoadingOff.typed())
        }
    }
}
