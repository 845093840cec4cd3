/*
 * Applies one PromotionsState to the promotion list screen. It toggles the visibility of the list,
 * the empty text and the button, feeds the adapter, and rebinds the button's click handler.
 */
package app.insights.flow

import androidx.core.view.isVisible
import app.databinding2.PromotionListBinding
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment

class PromotionStateObserver(
    private val binding: PromotionListBinding,
    private val fragment: PromotionListFragment
) {

    suspend fun observe(promotionState: PromotionsState) {
        // While loading.isReady is false, a non-empty list shows the heading and the list, and an
        // empty one shows the no-promotions text. When it is true, all three and the button are
        // hidden.
        binding.textActivePromo.isVisible =
            promotionState.promotions.isNotEmpty() && !promotionState.loading.isReady
        binding.recyclerActivePromos.isVisible =
            promotionState.promotions.isNotEmpty() && !promotionState.loading.isReady
        binding.textNoActivePromos.isVisible =
            promotionState.promotions.isEmpty() && !promotionState.loading.isReady
        binding.buttonEnterPromoCode.isVisible = !promotionState.loading.isReady
        fragment.activePromosAdapter.submitList(promotionState.promotions)
        // Rebuilt on every state so the click handler sees the latest state.
        binding.buttonEnterPromoCode.setOnClickListener(EnterPromoCodeClick(promotionState, fragment))
        if (fragment.isRefreshPending && !promotionState.loading.isReady) {
            binding.animationPromoTopGradient.isVisible = true
            binding.animationPromoBottomGradient.isVisible = true
            binding.animationPromoCelebration.isVisible = true
            binding.animationPromoCelebration.playAnimation()
        }
    }
}
