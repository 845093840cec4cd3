package au.com.valbetec.home

import androidx.lifecycle.Lifecycle
import au.com.valbetec.R
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import au.com.valbetec.home.budgeting.BudgetSetupContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's view model as the tabs and the consent blocker reach it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : HomeOnStandIn() {

    @Test
    fun theBudgetTabKeepsItsTabAndOnceTheConsentIsBackOpensTheBudgetsCategories() {
        val blocker = openTab(R.id.navigation_budget) {
            linkedInstitutionId = "AU00000"
            consentState = "Revoked"
        } as ConsentRevokedBlockerFragment
        val main = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager
        val home = (main.primaryNavigationFragment as HomeContainerFragment).viewModel
        assertEquals(SelectedTab.BUDGETING, home.state.selectedTab)

        // The consent renewed on the backend; back on the blocker, it reads it and the budget syncs.
        user!!.consentState = "Active"
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(blocker, Lifecycle.State.STARTED).commitNow()
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(blocker, Lifecycle.State.RESUMED).commitNow()
        idle()
        assertTrue(main.primaryNavigationFragment is BudgetSetupContainerFragment)
    }
}
