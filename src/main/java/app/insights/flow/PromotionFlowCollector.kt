/*
 * Triggers a promotions load through the fragment's view model.
 */
package app.insights.flow

import au.com.valbetec.home.profile.promotion.list.PromotionListFragment

class PromotionFlowCollector(
    private val fragment: PromotionListFragment
) {
    suspend fun collect() {
        fragment.viewModel.loadPromotions()
    }
}
