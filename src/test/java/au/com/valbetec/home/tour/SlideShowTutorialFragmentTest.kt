package au.com.valbetec.home.tour

import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.budgeting.BudgetSetupContainerFragment
import au.com.valbetec.home.insights.InsightLandingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.cashout2.CashOutSplashFragment
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.assertInTurn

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
        // the segments at the top, the close button under them, the button at the bottom (they lay over each other)
        assertInTurn(tour.binding.progressBar, tour.binding.closeButton, tour.binding.button)
        // the close button and the logo beside it have a size (the logo had no art: 0x0); the close shows its art (it was blank)
        assertTrue(tour.binding.closeButton.height > 0 && tour.binding.storyImage.height > 0 && tour.binding.closeButton.drawable != null)
        // A full-screen tour: the bottom overlay takes its gradient.
        assertTrue(tour.binding.overlayBottom.background != null)

        tour.binding.button.performClick()
        idle()
        assertEquals(listOf("InsightsVideo"), user!!.onboardingEvents.toList())
        // bank linking's landing routes a first link on to the connect-securely intro
        idleUntil { main.primaryNavigationFragment is OblaViaConnectSecurelyFragment }
    }

    @Test
    fun theCashOutTourWithABankLinkedShowsItsLoadWhileItReadsTheOverviewThenOpensTheEligibility() {
        openTab(R.id.navigation_lending)
        idleUntil { tabs.childFragmentManager.primaryNavigationFragment is CashOutSplashContainerFragment }
        val splash = tabs.childFragmentManager.primaryNavigationFragment as CashOutSplashContainerFragment
        // the bank linked: the splash reads the overview again (as on its resume)
        user!!.linkedInstitutionId = "AU00000"
        splash.viewModel.refresh(false)
        splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        idleUntil { splash.viewModel.state.isBankConnected && splash.childFragmentManager.fragments.isNotEmpty() }
        (splash.childFragmentManager.fragments.single() as CashOutSplashFragment).binding.secondaryButton.performClick()
        val main = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager
        idleUntil { main.primaryNavigationFragment is SlideShowTutorialFragment }
        val tour = main.primaryNavigationFragment as SlideShowTutorialFragment
        idleUntil { tour.viewModel.state.slides == SlideShows.CASH_OUT_UPDATED }

        // Each state the tour's view model takes: its load shows while the overview is read.
        val loading = mutableListOf<Boolean>()
        tour.viewModel.scope.launch(Dispatchers.Unconfined) { tour.viewModel.stateFlow().collect { loading += it.loading.isReady } }
        tour.binding.button.performClick()
        idleUntil { main.primaryNavigationFragment is EligibilityContainerFragment }
        assertEquals(listOf(false, true, false), loading.filterIndexed { i, it -> i == 0 || loading[i - 1] != it })
    }

    @Test
    fun theBudgetTabsTourClosedRecordsNothingAndWithABankLinkedGoesOnToTheBudgetSetup() {
        openTab(R.id.navigation_budget) { linkedInstitutionId = "AU00000" }
        val main = homeHost().childFragmentManager
        // the tab as shown (home's views are made anew once the tour is closed)
        fun howItWorks(): SlideShowTutorialFragment {
            var tab: BudgetFragment? = null
            idleUntil { tab = cashOutTabHost()?.childFragmentManager?.primaryNavigationFragment as? BudgetFragment; tab?.view != null && tab!!.viewModel.state.budgetingResponse != null }
            tab!!.binding.budgetSetup.rootLayout.requireViewById<android.view.View>(R.id.button_how_it_works).performClick()
            idleUntil { (main.primaryNavigationFragment as? SlideShowTutorialFragment)?.viewModel?.state?.slides == SlideShows.BUDGETING_UPDATED }
            return main.primaryNavigationFragment as SlideShowTutorialFragment
        }

        // Opened by mistake: its close goes back to the tab, the tour not reported as seen.
        howItWorks().binding.closeButton.performClick()
        idleUntil { main.primaryNavigationFragment is HomeContainerFragment }
        assertEquals(emptyList<String>(), user!!.onboardingEvents.toList())

        howItWorks().binding.button.performClick()
        idleUntil { main.primaryNavigationFragment is BudgetSetupContainerFragment }
        assertEquals(listOf("BudgetVideo"), user!!.onboardingEvents.toList())
    }
}
