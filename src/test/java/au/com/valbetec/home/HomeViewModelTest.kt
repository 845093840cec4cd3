package au.com.valbetec.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import au.com.valbetec.R
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import au.com.valbetec.home.budgeting.BudgetSetupContainerFragment
import au.com.valbetec.home.insights.InsightSpendingFragment
import app.settings.DeepLinkHandler
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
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
        returnTo(blocker)
        assertTrue(main.primaryNavigationFragment is BudgetSetupContainerFragment)
    }

    @Test
    fun theSpendingTabsBlockerReloadsTheInsightsOnceTheConsentIsBack() {
        val blocker = openTab(R.id.navigation_spending) {
            linkedInstitutionId = "AU00000"
            consentState = "Revoked"
        } as ConsentRevokedBlockerFragment

        // The consent renewed on the backend; back on the blocker, it reads it and the insights reload.
        user!!.consentState = "Active"
        returnTo(blocker)
        idleUntil { tabs.childFragmentManager.primaryNavigationFragment is InsightSpendingFragment }
    }

    @Test
    fun anInstallLinksPartnerRegistrationIsLinkedOnTheBackendOnceHomeOpens() {
        deepLink(JSONObject().put("deep_link_value", "partner_registration").put("id", "partner-9"))
        openHome()
        assertEquals(setOf("partner-9"), user!!.partnerLinks.keys)
    }

    @Test
    fun theAppStartsAttributionWhoseInstallDataForAPartnerRegistrationIsLinkedOnceHomeOpens() {
        // the conversion listener the app's start gave AppsFlyer, as the SDK holds it
        val sdk = AppsFlyerLib.getInstance()
        val listener = sdk.javaClass.declaredFields.single { it.type == AppsFlyerConversionListener::class.java }
            .apply { isAccessible = true }.get(sdk) as AppsFlyerConversionListener
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("deep_link_value" to "partner_registration", "id" to "partner-7"))
        openHome()
        assertEquals(setOf("partner-7"), user!!.partnerLinks.keys)
    }

    /** The link as AppsFlyer resolves it reaches the handler startup subscribed. */
    private fun deepLink(link: JSONObject) =
        GlobalContext.get().get<DeepLinkHandler>().onDeepLinking(DeepLinkResult(DeepLink.values(link), null))

    /** The user leaves [screen] and comes back to it. */
    private fun returnTo(screen: Fragment) {
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        tabs.childFragmentManager.beginTransaction().setMaxLifecycle(screen, Lifecycle.State.RESUMED).commitNow()
        idle()
    }
}
