package app.brivizo

import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequencyFragment

/**
 * Dispatches the selected pay cycle frequency to the view model
 */
suspend fun BrivizoFrequencyFragment.selectBrivizoFrequency(
    item: BrivizoFrequencyItem
) {
    // Only the frequency is dispatched; the item's selected flag plays no part here.
    viewModel.dispatch(
        KycDispatchFunction(
            item.frequency, 7
        )
    )
}
