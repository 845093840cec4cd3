package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import testing.texts
import android.os.Looper
import android.view.View
import android.webkit.WebView
import au.com.valbetec.commonviews.WebviewFragment
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.auth.session.UserPreferences
import app.navigation.NavigationDispatcher
import au.com.valbetec.R
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.HomeOnStandIn
import testing.click
import testing.assertInTurn
import testing.assertStacks
import testing.text
import testing.windowTop
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import java.time.LocalDate
import stubs.server.Transaction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.recordTracking
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement

/**
 * The PayTo screens over home, opened as the dashboard's cards open them: the promo, the set-up, the agreement's
 * review and submission, the bank's instructions with their countdown and polling, and the activated agreement.
 */
@RunWith(RobolectricTestRunner::class)
class PayToScreensTest : HomeOnStandIn() {

    @Before
    fun openHomeAsKim() {
        openHome()
        idleUntil { user != null }
        user!!.apply { firstName = "Kim"; lastName = "Lee" }
    }

    /** The screen home's main graph shows once it is a [T]. */
    private inline fun <reified T : Fragment> shown(): T {
        var screen: Fragment? = null
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
            screen = host.childFragmentManager.primaryNavigationFragment?.takeIf { it is T && it.view != null }
            screen != null
        }
        return screen as T
    }

    /** The ids of the texts [screen] shows with no word. */
    private fun blankTexts(screen: Fragment): List<String> = mutableListOf<String>().also { blank ->
        fun walk(view: View) {
            if (view is android.widget.TextView && view.isShown && view.text.isBlank()) blank += view.resources.getResourceEntryName(view.id)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(screen.requireView())
    }

    /** The button [id] of [screen], its page scrolled to it, shows whole on the screen (the pages ran past its foot, their last views 0 high). */
    private fun assertReachable(screen: Fragment, id: Int) {
        val view = screen.requireView().requireViewById<View>(id)
        val scroll = generateSequence(view.parent) { it.parent }.filterIsInstance<android.widget.ScrollView>().first()
        scroll.scrollTo(0, view.bottom)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue("${view.height} ${view.windowTop()}", view.height > 0 && view.windowTop() + view.height <= screen.requireView().height)
    }

    /** The review screen, reached from the promo (the initialisation card's action) through the set-up. */
    private fun openReview(checkPromo: (Fragment) -> Unit = {}, checkSetUp: (Fragment) -> Unit = {}): PayToInfoReviewAgreementFragment {
        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(R.id.action_fragment_payto_info_promo_screen), NavInstruction.TransitionType.MODAL))
        shown<PayToInfoPromoScreenFragment>().also(checkPromo).click(R.id.button_start)
        // the set-up's start fetches the agreement: none yet, so one is to be made
        shown<PayToInfoSetupScreenFragment>().also(checkSetUp).click(R.id.button_start)
        return shown()
    }

    @Test
    fun thePromoAndSetUpLeadToTheReviewOfTheAgreementToBeMade() {
        user!!.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
        // the promo's and set-up's texts: the old way's words are there to be bolded, learn more to be linked
        val review = openReview({ promo ->
            assertEquals(listOf(promo.getString(R.string.payto_promo_title), promo.getString(R.string.label_learn_more)), listOf(promo.text(R.id.text_title), promo.text(R.id.section_learn_more)))
            assertTrue(promo.text(R.id.label_oldway).contains(promo.getString(R.string.the_old_way_embolden_segment)))
            assertReachable(promo, R.id.button_start)
        }, { setUp ->
            assertEquals(listOf(setUp.getString(R.string.payto_setup_title), setUp.getString(R.string.payto_setup_step_review)), listOf(setUp.text(R.id.text_title), setUp.text(R.id.title_review_payto_agreement)))
            assertReachable(setUp, R.id.button_start)
        })
        assertEquals(listOf("Kim Lee", "Cash-out repayments"), listOf(review.text(R.id.tv_payer_name_label), review.text(R.id.tv_payee_name_label)))
        assertEquals(review.getString(R.string.step_1_of_2), review.text(R.id.text_title))
        // Get started, Start and Submit can be reached (the review's rows and Submit were 0 high under a separator that took the page)
        assertReachable(review, R.id.button_start)
        assertEquals(emptyList<String>(), blankTexts(review))
        // its rows stand one under another
        review.requireView().run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            layout(0, 0, 1080, measuredHeight)
            assertTrue(requireViewById<View>(R.id.tv_payee_label).top >= requireViewById<View>(R.id.text_title).bottom)
        }
        // its close, which shows (a picture-less 0x0 view, it could not be tapped), leaves the PayTo screens for home
        assertTrue(review.requireView().requireViewById<View>(R.id.btn_close).run { width > 0 && height > 0 })
        review.click(R.id.btn_close)
        shown<au.com.valbetec.home.HomeContainerFragment>()
    }

    @Test
    fun thePromosLearnMoreOpensThePayToFaqPage() {
        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(R.id.action_fragment_payto_info_promo_screen), NavInstruction.TransitionType.MODAL))
        shown<PayToInfoPromoScreenFragment>().binding.footerText.performClick()
        val page = shown<WebviewFragment>()
        assertEquals("https://app.company.example/payto-faq", shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun theSubmitNeedsAPayoutAccountThenTheBankInstructionsCountDownAndCloseOnceActive() {
        val review = openReview()
        // no payout account yet: the server refuses and the review stays
        review.click(R.id.button_start)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertNull(user!!.payTo)
        assertTrue(shown<Fragment>() === review)

        user!!.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
        review.click(R.id.button_start)
        val instructions = shown<PayToInfoBankInstructionsFragment>()
        assertEquals("Created", user!!.payTo!!.get("status").asString)
        assertEquals(PayToAgreementMessageState.INITIATED, GlobalContext.get().get<UserPreferences>().payToAgreementMessage)
        // the bank's 15 minutes, counted down by the second
        idleUntil { instructions.text(R.id.text_minutes).isNotEmpty() }
        assertEquals(listOf("14", "14 minutes left"), listOf(instructions.text(R.id.text_agreement_timeout_time), instructions.text(R.id.text_minutes)))
        assertEquals(emptyList<String>(), blankTexts(instructions))
        assertReachable(instructions, R.id.button_close)

        // polled every 3 s: the bank approves, and the instructions close to home (not to the review, whose Submit
        // would make a second agreement)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(shown<Fragment>() === instructions)
        user!!.payTo!!.addProperty("status", "Active")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); instructions.view == null }
        assertTrue(shown<Fragment>() is au.com.valbetec.home.HomeContainerFragment)
    }

    @Test
    fun theActivatedAgreementShowsItsAccountAndItsChatContactsSupport() {
        val tracked = recordTracking()
        user!!.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
        val vm = PayToInfoViewModel(PayToInfoViewModel.State())
        val agreement = vm.launch(vm.agreementFlow) { vm.lendingService.createPayToAgreementForUser("key-1") }.result()!!
        user!!.payTo!!.addProperty("status", "Active")
        // the active agreement's card opens the activated screen (PayToNavigationFirst)
        NavigationDispatcher.dispatch(NavInstruction.To(HomeNavDirections.toPaytoAgreementActivated(agreement), NavInstruction.TransitionType.MODAL))
        val activated = shown<PayToInfoAgreementActivatedFragment>()
        assertEquals(listOf("Kim Lee", "062000", "xxxx5678"), listOf(R.id.tv_payer_name_label, R.id.tv_bsb_number_label, R.id.tv_account_number_label).map { activated.text(it) })
        assertEquals(emptyList<String>(), blankTexts(activated))
        assertReachable(activated, R.id.button_chat_support)

        activated.click(R.id.button_chat_support)
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
    }

    @After
    fun forgetFlags() = FirebaseRemoteConfig.reset()

    /** A PayTo agreement for the user's salary account (xxxx5678), created as the set-up screen creates one. */
    private fun createAgreement() {
        user!!.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
        val vm = PayToInfoViewModel(PayToInfoViewModel.State())
        vm.launch(vm.agreementFlow) { vm.lendingService.createPayToAgreementForUser("key-1") }.result()
    }

    /** The cash-out tab of a verified user (salary account xxxx5678) with the PayTo flag on, once it shows a PayTo card: that card's row. */
    private fun payToCard(): View {
        FirebaseRemoteConfig.setRemoteValue("flag_AndroidPayToAgreement", "true")
        user!!.apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        }
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
        idle()
        return dashboardRow { it.javaClass.simpleName.startsWith("PayTo") }
    }

    @Test
    fun theDashboardOffersTheSetUpToAUserWithNoAgreement() {
        val card = payToCard()
        // its badge, title, line and button stand one under another (they lay over each other)
        card.assertStacks(R.id.headerBadge, R.id.title, R.id.subtitle, R.id.initiate_payto_button)
        // the card's text joins its learn-more label (its string had no place for it)
        assertTrue(texts(card).any { it.endsWith("paid automatically. Learn more") })
        assertTrue("Repay with PayTo" in texts(card))
        card.performClick()
        shown<PayToInfoPromoScreenFragment>()
    }

    @Test
    fun theCardOfAnAgreementWithNoDeadlineOpensThePendingScreenUntilItIsActive() {
        createAgreement()
        user!!.payTo!!.add("resolutionRequestedBefore", com.google.gson.JsonNull.INSTANCE)
        payToCard().apply { assertStacks(R.id.iv_refresh, R.id.text_agreement_pending, R.id.btn_next_step) }.performClick()
        val pending = shown<PayToInfoAgreementPendingFragment>()
        assertEquals(pending.getString(R.string.payto_agreement_pending), pending.binding.title.text.toString())
        // the agreement's most, as the review showed it (it read "up to $1000.0")
        assertEquals("up to $1,000", pending.binding.amount.text.toString())
        // polled until the bank approves it, then the activated screen
        user!!.payTo!!.addProperty("status", "Active")
        shown<PayToInfoAgreementActivatedFragment>()
    }

    @Test
    fun thePendingAgreementsCardTurnsActiveOnceTheBankApprovesItWithItsMessageShownOnce() {
        createAgreement()
        // as the submit leaves it: the agreement's message still to show
        val prefs = GlobalContext.get().get<UserPreferences>().apply { payToAgreementMessage = PayToAgreementMessageState.INITIATED }
        payToCard()
        dashboardRow { it is PayToPendingAgreementItem }.apply {
            assertStacks(R.id.text_agreement_timeout_time, R.id.text_minutes, R.id.text_finalize_agreement, R.id.btn_review_pending_agreement)
            // the minutes left of the bank's 15, counted down by the second
            assertEquals(listOf("14", "14 mins"), listOf(R.id.text_agreement_timeout_time, R.id.text_minutes).map { requireViewById<android.widget.TextView>(it).text.toString() })
        }
        // the dashboard polls the agreement every 3 s until the bank resolves it
        user!!.payTo!!.addProperty("status", "Active")
        assertTrue("Your repayments are paid with PayTo" in texts(dashboardRow { it is PayToActiveAgreementItem }))
        idleUntil { "Your PayTo agreement is active" in texts(activity.window.decorView) }
        // the message's icon stands before its words
        activity.window.decorView.run { assertInTurn(requireViewById(R.id.image_payto_status), requireViewById(R.id.text_payto_status), beside = true) }
        assertEquals(PayToAgreementMessageState.SHOWN, prefs.payToAgreementMessage)
    }

    @Test
    fun aPendingAgreementsPollThatFailsWaitsThreeSecondsBeforeAskingAgain() {
        createAgreement()
        payToCard()
        dashboardRow { it is PayToPendingAgreementItem }
        val dashboard = cashOutTabHost()!!.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        // the agreement's answer can no longer be read
        user!!.payTo!!.add("status", JsonObject())
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dashboard.viewModel.state.errorInstruction.error != null }
        val first = dashboard.viewModel.state.errorInstruction.error
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertSame(first, dashboard.viewModel.state.errorInstruction.error)
    }

    @Test
    fun anUnresolvedAgreementsPollWaitsThreeSecondsOnceItIsCancelledWithADeadline() {
        createAgreement()
        user!!.payTo!!.add("resolutionRequestedBefore", com.google.gson.JsonNull.INSTANCE)
        payToCard()
        dashboardRow { it is PayToNoStatusAgreementItem }
        val dashboard = cashOutTabHost()!!.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        // cancelled, with a deadline: neither card is swapped nor the sync ended
        user!!.payTo!!.addProperty("status", "Cancelled")
        user!!.payTo!!.addProperty("resolutionRequestedBefore", java.time.Instant.now().plusSeconds(900).toString())
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dashboard.viewModel.state.payToUserAgreementResponse?.status?.name == "CANCELLED" }
        // asked again at once, the sync would see this within half a second
        user!!.payTo!!.addProperty("status", "Suspended")
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("CANCELLED", dashboard.viewModel.state.payToUserAgreementResponse?.status?.name)
    }

    @Test
    fun theCardOfADeclinedAgreementIsTrackedAsDeclinedThenOffersTheSetUpAgain() {
        val tracked = recordTracking()
        createAgreement()
        user!!.payTo!!.addProperty("status", "Declined")
        // the card's tap lands on its content (LendingItemBinder kind 2 binds the container, not the card), which
        // holds its logo, line and button one under another
        payToCard().apply { assertStacks(R.id.image_payto_logo, R.id.text_payto_agreement_setup, R.id.image_button_start_journey) }
            .requireViewById<View>(R.id.container).performClick()
        shown<PayToInfoPromoScreenFragment>()
        val taps = tracked.mapNotNull { ((it as? TrackingElement.Event)?.event as? EventIdentifier.ButtonTapped)?.buttonIdentifier?.identifier }
        assertEquals(listOf("app_cashout__payto_declined"), taps.filter { it.startsWith("app_cashout__payto") })
    }

    @Test
    fun theDashboardsCardOfAnActiveAgreementOpensIt() {
        createAgreement()
        user!!.payTo!!.addProperty("status", "Active")
        payToCard().apply { assertStacks(R.id.image_payto_logo, R.id.text_payto_agreement_setup, R.id.image_button_start_journey) }
            .requireViewById<View>(R.id.container).performClick()
        assertEquals("xxxx5678", shown<PayToInfoAgreementActivatedFragment>().text(R.id.tv_account_number_label))
    }
}
