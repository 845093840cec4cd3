package au.com.valbetec.home.lending.eligibility.overview

import testing.windowTop
import testing.texts
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import android.widget.TextView
import app.cashout2.CashOutSplashFragment
import android.graphics.drawable.ColorDrawable
import app.data.KycStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import app.handlers2.SdkInstanceHelper
import sdk.SdkRegistry
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.EligibilityKYCLoadingFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The cash-out tab of a user not through eligibility: the splash, or the KYC verifying screen while the check runs. */
@RunWith(RobolectricTestRunner::class)
class CashOutSplashTest : HomeOnStandIn() {

    private fun screen() = tabs.childFragmentManager.primaryNavigationFragment

    @Test
    fun aNewUserSeesThePayAdvancePageOfTheSplash() {
        openTab(R.id.navigation_lending)
        idleUntil { screen() is CashOutSplashContainerFragment }
        val splash = screen() as CashOutSplashContainerFragment
        splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        idle()
        val page = splash.childFragmentManager.fragments.single() as CashOutSplashFragment
        assertEquals(Product.PayAdvance, page.viewModel.state.screenContent!!.product)
        val texts = page.binding.run { listOf(titleText, primaryButton).map { (it as TextView).text.toString() } }
        assertEquals(listOf(splash.getString(R.string.cash_out_pay_advance_title), splash.getString(R.string.cash_out_pay_advance_cta_cashout)), texts)
        // the page's title shows within its tab, below the tab's top (the root is lifted by the navigation's height)
        assertTrue(page.binding.titleText.windowTop() >= tabs.requireView().windowTop())
        // The engagement SDK's in-app messages are told the eligibility landing shows (the user is not verified),
        // until the page pauses.
        val contexts = { SdkInstanceHelper.contextStateFor(SdkRegistry.client!!).contexts }
        assertEquals(setOf("EligibilityLanding"), contexts())
        home.pause()
        assertEquals(emptySet<String>(), contexts())
    }

    @After
    fun resetFlags() = FirebaseRemoteConfig.reset()

    @Test
    fun theSplashsBackgroundAndHomesBarsTakeTheShownPagesColour() {
        FirebaseRemoteConfig.setRemoteValue("EnableMultiProduct", "true")
        openTab(R.id.navigation_lending)
        idleUntil { screen() is CashOutSplashContainerFragment }
        val splash = screen() as CashOutSplashContainerFragment
        val layOut = { splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) } }
        layOut()
        idleUntil { splash.binding.viewPager.adapter?.itemCount == 2 }
        val colour = { (splash.binding.rootLayout.background as? ColorDrawable)?.color }
        // the tax refund advance's page first, then the pay advance's
        idleUntil { layOut(); colour() == splash.requireContext().getColor(R.color.hrb_light_green) }
        splash.binding.viewPager.setCurrentItem(1, false)
        idleUntil { layOut(); colour() == splash.requireContext().getColor(R.color.brand_light_purple) }
        assertEquals(colour(), splash.viewModelHolder.state.bottomNavFixedColor)
    }

    @Test
    fun withABankLinkedTheSplashsStartOpensTheEligibilityForms() {
        openTab(R.id.navigation_lending)
        idleUntil { screen() is CashOutSplashContainerFragment }
        val splash = screen() as CashOutSplashContainerFragment
        // the bank linked: the splash reads the overview again (as on its resume)
        user!!.linkedInstitutionId = "AU00000"
        splash.viewModel.refresh(false)
        splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        idleUntil { splash.viewModel.state.isBankConnected && splash.childFragmentManager.fragments.isNotEmpty() }
        (splash.childFragmentManager.fragments.single() as CashOutSplashFragment).binding.primaryButton.performClick()
        idleUntil { homeHost().childFragmentManager.primaryNavigationFragment is EligibilityContainerFragment }
    }

    @Test
    fun anAddressSentBeforeTheFormsWereLeftKeepsTheSplashOnTheForms() {
        openTab(R.id.navigation_lending)
        idleUntil { screen() is CashOutSplashContainerFragment }
        user!!.apply {
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        }
        // the address form sent, then the forms left before the documents and the consent
        val address = au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel(au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel.State())
        with(address.state.form) {
            listOf(streetNumber to "12", streetName to "George", streetType to "Street", suburb to "Sydney", state to "NSW", postcode to "2000")
                .forEach { (input, text) -> input.updateValue(au.com.valbetec.arch.state.InputUpdate(text)) }
        }
        assertTrue(address.runAsync { au.com.valbetec.home.lending.eligibility.kyc.SubmitAddressFlowAction(address, false)() }.result())
        // the splash reads the overview again (as on its resume): no check runs, the forms go on at the documents
        val splash = screen() as CashOutSplashContainerFragment
        splash.viewModel.refresh(false)
        idleUntil { splash.viewModel.state.lendingOverview?.eligibleRequirement?.state != au.com.valbetec.data.lending.EligibleRequirement.State.INITIAL }
        idle()
        assertEquals(au.com.valbetec.home.lending.eligibility.EligibilityMilestone.DOCUMENT_SELECTION, splash.viewModel.state.lendingOverview!!.eligibleRequirement.eligibilityMilestone)
        assertTrue(screen() is CashOutSplashContainerFragment)
    }

    @Test
    fun whileTheIdentityCheckRunsTheSplashOpensTheVerifyingScreenUntilTheUserIsVerified() {
        openTab(R.id.navigation_lending)
        idleUntil { screen() is CashOutSplashContainerFragment }
        // the consent sent, the check runs: the splash reads the overview again (as on its resume)
        user!!.apply {
            kycStatus = "InProgress"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
        }
        (screen() as CashOutSplashContainerFragment).viewModel.refresh(false)
        idleUntil { screen() is EligibilityKYCLoadingFragment }
        user!!.kycStatus = "Verified"
        idleUntil { idle(); screen() is LendingDashboardFragment }
        assertFalse(GlobalContext.get().get<KycStore>().isCompleted())
    }
}
