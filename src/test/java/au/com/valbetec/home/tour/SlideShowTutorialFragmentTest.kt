package au.com.valbetec.home.tour

import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.insights.InsightLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feature tour as the insights landing opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SlideShowTutorialFragmentTest : HomeOnStandIn() {

    @Test
    fun theInsightsTourShowsItsSlidesAndWithNoBankLinkedGoesOnToBankLinking() {
        val landing = openTab(R.id.navigation_spending) as InsightLandingFragment
        landing.binding.primaryButton.performClick()
        idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager
        val tour = main.primaryNavigationFragment as SlideShowTutorialFragment
        assertEquals(SlideShows.LANDING, tour.viewModel.state.slides)
        assertEquals(3, tour.binding.viewPager.adapter!!.itemCount)
        assertEquals("Get started", tour.binding.button.text.toString())

        tour.binding.button.performClick()
        idle()
        assertEquals(listOf("InsightsVideo"), user!!.onboardingEvents.toList())
        // bank linking's landing routes a first link on to the connect-securely intro
        idleUntil { main.primaryNavigationFragment is OblaViaConnectSecurelyFragment }
    }
}
