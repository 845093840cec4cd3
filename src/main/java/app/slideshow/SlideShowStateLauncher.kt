/*
 * Inside the view model's scope, sends the user service the current tour's event name, or INSIGHTS
 * when no tour is set. It then selects that tour with a fresh loadState, falling back to LANDING.
 */
package app.slideshow

import au.com.valbetec.data.user.OnBoardingJourneyRequest
import au.com.valbetec.home.tour.SlideShows

suspend fun SlideShowViewModel.SlideShowStateLauncher() {
    runInScope {
        run {
            userService.updateOnboardingJourney(OnBoardingJourneyRequest((state.slides?.eventName ?: OnBoardingJourneyRequest.EventName.INSIGHTS)))
            onSlideShowSelected(flowController.loadState(), state.slides ?: SlideShows.LANDING)
        }
    }
}
