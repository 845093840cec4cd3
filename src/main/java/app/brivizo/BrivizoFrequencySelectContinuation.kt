package app.brivizo

import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequencyFragment

/**
 * Dispatches the selected pay cycle frequency to the view model
 */
suspend fun BrivizoFrequencyFragment.selectBrivizoFrequency(
    item: BrivizoFrequencyItem
) {
    // Only the frequency is dispatched; the item's selected flag plays no part here.
    viewModel.selectFrequency(item.frequency)
}
