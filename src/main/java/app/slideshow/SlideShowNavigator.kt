/*
 * Maps a tour identifier to its SlideShows entry, may pass the tour straight to
 * onSlideShowSelected, and then records the tour in state. Notification monitoring is stopped
 * before the lookup, so it stays stopped even when an unknown identifier makes this throw.
 */
package app.slideshow

import au.com.valbetec.home.tour.SlideShows

suspend fun SlideShowViewModel.SlideShowNavigator(identifier: String,
                                                  fromHomeTab: Boolean) {
    sessionData.stopMonitoringForNotifications(true)
    // An unknown identifier throws here, before loadState is read or any state is set.
    val target = when (identifier) {
        SlideShows.LANDING.identifier -> SlideShows.LANDING
        SlideShows.CASH_OUT.identifier -> SlideShows.CASH_OUT
        SlideShows.CASH_OUT_UPDATED.identifier -> SlideShows.CASH_OUT_UPDATED
        SlideShows.BUDGETING.identifier -> SlideShows.BUDGETING
        SlideShows.BUDGETING_UPDATED.identifier -> SlideShows.BUDGETING_UPDATED
        else -> throw IllegalArgumentException("Slide show identifier is unknown!")
    }
    val loadState = flowController.loadState()
    // The shortcut applies only outside the home tab with loadState true. LANDING needs nothing
    // more, both cash-out tours need a finished cash-out tour, BUDGETING needs a finished
    // budgeting tour, and BUDGETING_UPDATED never takes it.
    if (!fromHomeTab && target == SlideShows.LANDING && loadState) {
        onSlideShowSelected(loadState, target)
    } else if (!fromHomeTab && target == SlideShows.CASH_OUT && loadState && sessionData.hasFinishedCashOutTour()) {
        onSlideShowSelected(loadState, target)
    } else if (!fromHomeTab && target == SlideShows.CASH_OUT_UPDATED && loadState && sessionData.hasFinishedCashOutTour()) {
        onSlideShowSelected(loadState, target)
    } else if (!fromHomeTab && target == SlideShows.BUDGETING && loadState && sessionData.hasFinishedBudgetingTour()) {
        onSlideShowSelected(loadState, target)
    }
    // Set on every path that does not throw, including after a selection. The landing and the
    // updated tours are full screen (the reducer this compiles to, KycDispatchFunction kind 15).
    setState {
        // For example, BUDGETING and CASH_OUT store the tour with isFullScreen false.
        copy(slides = target, isFullScreen = target == SlideShows.LANDING || target == SlideShows.CASH_OUT_UPDATED || target == SlideShows.BUDGETING_UPDATED)
    }
}
