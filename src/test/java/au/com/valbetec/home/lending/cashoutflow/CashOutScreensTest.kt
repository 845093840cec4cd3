package au.com.valbetec.home.lending.cashoutflow

import testing.texts
import testing.assertInTurn
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.TextView
import au.com.valbetec.home.lending.LendingDashboardFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import au.com.valbetec.CashOutNavDirections
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutSnippet
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAmount
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.cashout.CashOutRepaymentOption
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.assertStacks
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import java.time.LocalDate

/**
 * The pay advance's cash-out screens, opened over home as the dashboard's cash-out opens them
 * (`action_global_navigate_to_cash_out` with the amount): the repayment choice, the summary with the
 * agreement, and the swiped agreement's cash-out on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CashOutScreensTest : HomeOnStandIn() {

    @After
    fun resetFlags() = FirebaseRemoteConfig.reset()

    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
    private fun user() = server.userForToken(token())!!

    /** The screen the cash-out container's graph shows. */
    private fun cashOutScreen(): Fragment? {
        val container = homeHost().childFragmentManager.primaryNavigationFragment as? CashOutContainerFragment ?: return null
        val host = container.childFragmentManager.findFragmentById(R.id.cash_out_nav_host_fragment) as? NavHostFragment
        return host?.childFragmentManager?.primaryNavigationFragment
    }

    /** Home for a verified user with a payout account, an employer and a $1,200 pay ($300 available), then $200 cashed out. */
    private fun cashOut200(fromDashboard: Boolean = false): CashOutRepaymentsFragment {
        val home = openHome()
        idleUntil { runCatching { user() }.isSuccess }
        user().apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        }
        if (fromDashboard) {
            home.requireViewById<View>(R.id.navigation_lending).performClick()
            idleUntil { cashOutTabHost()?.childFragmentManager?.primaryNavigationFragment is LendingDashboardFragment }
        }
        homeHost().navController.navigate(CashOutNavDirections(200, true))
        idleUntil { (cashOutScreen() as? CashOutRepaymentsFragment)?.adapter?.itemCount == 3 }
        return cashOutScreen() as CashOutRepaymentsFragment
    }

    @Test
    fun statedSalaryDetailsSetThePayAndTheMonthlyPayDaysTheRepaymentsFallOn() {
        // a monthly $1,200 the bank did not call income: the user gave it in the salary details and the backend found it
        val payDay = LocalDate.now().minusDays(40)
        openHome()
        idleUntil { runCatching { user() }.isSuccess }
        user().apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", payDay, 1200.0, "Acme", "Salary", "OtherDeposit", "Other deposit")
            manualIncome = JsonObject().apply {
                addProperty("bankAccountId", "acc-1"); addProperty("lastPaidAmount", 1200.0); addProperty("lastPayDay", "${payDay}T00:00:00.000Z")
                addProperty("recurringFrequency", "Monthly"); addProperty("status", "Successful")
            }
        }
        homeHost().navController.navigate(CashOutNavDirections(300, true))
        idleUntil { (cashOutScreen() as? CashOutRepaymentsFragment)?.adapter?.itemCount == 3 }
        val twoPayDays = (cashOutScreen() as CashOutRepaymentsFragment).adapter.items.filterIsInstance<CashOutRepaymentOption>()[1]
        val next = generateSequence(payDay) { it.plusMonths(1) }.first { it.isAfter(LocalDate.now()) }
        assertEquals(listOf(next, next.plusMonths(1)).map { it.toString() }, twoPayDays.installments.map { it.repaymentDate.take(10) })
    }

    /** Picks the repayment option at [index] (Next waits for it) and goes on to the summary the flags choose. */
    private fun CashOutRepaymentsFragment.chooseFor(index: Int): Fragment {
        assertFalse(binding.buttonNext.isEnabled)
        // the options under the app bar, then their dots and Next; each option's card its title, instalments and total
        requireView().assertStacks(R.id.toolbar, R.id.list, R.id.dots_indicator, R.id.button_next)
        binding.list.findViewHolderForAdapterPosition(index)!!.itemView.assertStacks(R.id.title, R.id.installments, R.id.label_total, R.id.total)
        binding.list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
        assertTrue(binding.buttonNext.isEnabled)
        assertEquals("Next", binding.buttonNext.text.toString())
        binding.buttonNext.performClick()
        idleUntil { cashOutScreen().let { it is CashOutSummaryFragment || it is CashOutSummaryShortFragment } }
        return cashOutScreen()!!
    }

    private fun CashOutRepaymentsFragment.choose(index: Int) = chooseFor(index) as CashOutSummaryFragment

    /** The summary's row at [position], scrolled into its list. */
    private fun CashOutSummaryFragment.row(position: Int): View {
        binding.recyclerView.scrollToPosition(position)
        idle()
        return binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aChosenRepaymentIsSummarisedAndTheSwipedAgreementCashesOut() {
        val summary = cashOut200(fromDashboard = true).choose(1)
        val rows = summary.adapter.items
        assertTrue(rows[0] is CashOutSnippet)
        assertTrue("$200" in texts(summary.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView))
        // the amount card's label, amount and destination one under another (the card stacked them)
        summary.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.assertStacks(R.id.label_cashed_out, R.id.amount, R.id.label_will_be_transferred)
        // the chosen repayments' card: its total labelled, the short summary's fee line not shown
        summary.row(1).run {
            assertEquals("Total", requireViewById<TextView>(R.id.label_total).text.toString())
            assertFalse(requireViewById<View>(R.id.incl_fee).isShown)
        }
        assertEquals(2, (rows[1] as CashOutRepaymentOption).installments.size)
        assertTrue((rows[2] as CashOutAgreementAdapterItem).agreement.contains("$200 repaid in 2 installment"))

        // the slider with its word at the foot, under the summary
        summary.requireView().assertStacks(R.id.toolbar, R.id.list, R.id.slide_to_act)
        // no blank line over the slider
        assertFalse(summary.requireView().requireViewById<View>(R.id.text_view_message).isShown)
        assertEquals(listOf(summary.getString(R.string.cash_out_swipe_to_agree)), texts(summary.binding.swipeAcceptTop))
        val thrown = recordUncaught()
        swipe(summary.binding.swipeAcceptTop)
        idleUntil { user().loans.isNotEmpty() }
        assertEquals(listOf(200, 2), user().loans.single().let { listOf(it.amount, it.installments.size) })
        // back at home, the tab's restored selection settled (it opened a second dashboard over the one that took the result)
        idleUntil { homeHost().navController.currentDestination?.id == R.id.fragment_home }
        idle()
        // nothing thrown on the main thread (a covered dashboard's dialog closed on its stopped manager)
        assertEquals(emptyList<Throwable>(), thrown)
        // the dashboard shows the result, then (a first cash-out, as the preview said) asks for feedback, whose answer
        // opens the feedback page
        val dashboard = cashOutTabHost()!!.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        resultPromptAndFeedbackPage(dashboard, 200)
    }

    @Test
    fun backFromTheSummaryStaysOnTheRepaymentChoiceAndNextSummarisesAgain() {
        cashOut200().choose(1).findNavController().popBackStack()
        idle()
        val repayments = cashOutScreen() as CashOutRepaymentsFragment
        repayments.binding.buttonNext.performClick()
        idleUntil { cashOutScreen() is CashOutSummaryFragment }
    }

    @Test
    fun nextAfterBackSummarisesAgainWhenTheEqualPreviewIsInBeforeTheScreenLooks() {
        cashOut200().choose(1).findNavController().popBackStack()
        idle()
        val repayments = cashOutScreen() as CashOutRepaymentsFragment
        val before = repayments.viewModel.state
        repayments.binding.buttonNext.performClick()
        // the preview built again in full (a new state equal to the last) before the main thread, where the screen looks, runs
        val until = System.currentTimeMillis() + 10_000
        while (repayments.viewModel.state.let { it === before || it != before } && System.currentTimeMillis() < until) Thread.sleep(10)
        idleUntil { cashOutScreen() is CashOutSummaryFragment }
    }

    /** With the short summary flag, the second repayment option's short summary (opened from the dashboard). */
    private fun shortSummary(): CashOutSummaryShortFragment {
        FirebaseRemoteConfig.setRemoteValue("Test_UseShortCashoutSummary", "true")
        return cashOut200(fromDashboard = true).chooseFor(1) as CashOutSummaryShortFragment
    }

    @Test
    fun withTheShortSummaryFlagTheChosenRepaymentIsSummarisedShortAndTheSwipeCashesOut() {
        val summary = shortSummary()
        // the amount with its first and last repayment dates, the repayments, no agreement
        assertTrue(summary.adapter.items[0] is CashOutAmount)
        summary.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.assertStacks(R.id.label_cashed_out, R.id.amount, R.id.label_will_be_transferred)
        assertFalse(summary.adapter.items.any { it is CashOutAgreementAdapterItem })
        assertEquals("Scroll to agree", summary.requireView().requireViewById<TextView>(R.id.button_scroll_to_agree).text.toString())

        swipe(summary.binding.swipeAcceptOne)
        idleUntil { user().loans.isNotEmpty() }
        assertEquals(2, user().loans.single().installments.size)
        // the dashboard shows the result; a turn of the device with it open throws nothing (its dialog's close came
        // after the saved state)
        val dashboard = { cashOutTabHost()?.childFragmentManager?.primaryNavigationFragment as? LendingDashboardFragment }
        idleUntil { dashboard()?.childFragmentManager?.fragments?.singleOrNull()?.view?.let { "$200 is on its way to your account" in texts(it) } == true }
        val thrown = recordUncaught()
        home.recreate()
        activity = home.get()
        idle()
        assertEquals(emptyList<Throwable>(), thrown)
    }

    @Test
    fun theShortSummarysAgreementLineOpensTheLoanAgreementAndItsButtonScrollsToTheEnd() {
        val tracked = testing.recordTracking()
        val summary = shortSummary()
        // the line names the terms it opens (its string had no place for them)
        assertEquals("Agreement: Terms and conditions", summary.binding.messageText.text.toString())
        summary.binding.messageText.performClick()
        val webView = { dialogs(summary.childFragmentManager).mapNotNull { it.view?.findViewById<android.webkit.WebView>(R.id.web_view) }.firstOrNull() }
        idleUntil { webView() != null }
        assertTrue(org.robolectric.Shadows.shadowOf(webView()).lastLoadDataWithBaseURL.data.startsWith("Loan agreement: $200 repaid in 2 installment"))
        assertTrue(tracked.any { it.properties["identifier"] == "open_terms_conditions" })

        summary.binding.actionButton.performClick()
        idleUntil { tracked.any { it.properties["identifier"] == "auto_scroll" } }
    }

    @Test
    fun theShortSummarysFeeIconExplainsTheFee() {
        val summary = shortSummary()
        val list = summary.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        val card = summary.adapter.items.indexOfFirst { it is CashOutRepaymentOption }
        val icon = list.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<android.view.View>(R.id.incl_fee_icon)!!
        // the icon shows, to be seen and tapped (it had no picture and no size)
        assertTrue("${icon.width} x ${icon.height}", icon.isShown && icon.width > 0 && icon.height > 0)
        icon.performClick()
        idleUntil { dialogs(activity.supportFragmentManager).isNotEmpty() }
        assertTrue(texts(dialogs(activity.supportFragmentManager).single().requireView()).any { it.startsWith("The fee is a one-off amount") })
    }

    @Test
    fun theShortSummarysInstalmentInfoIconShowsTheRepaymentsTooltip() {
        val summary = shortSummary()
        val card = summary.adapter.items.indexOfFirst { it is CashOutRepaymentOption }
        summary.binding.recyclerView.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<android.view.View>(R.id.image_info)!!.performClick()
        idleUntil { dialogs(activity.supportFragmentManager).isNotEmpty() }
        assertTrue("Your repayments" in texts(dialogs(activity.supportFragmentManager).single().requireView()))
    }

    @Test
    fun anInstalmentsInfoIconShowsTheRepaymentsTooltip() {
        val summary = cashOut200().choose(1)
        val card = summary.row(1)
        // an installment's date, amount, fee and info icon stand one after another (they lay over each other)
        (card.findViewById<android.view.View>(R.id.image_info)!!.parent as android.view.View).run {
            assertInTurn(*listOf(R.id.amount, R.id.fees, R.id.date, R.id.image_info).map { requireViewById<android.view.View>(it) }.toTypedArray(), beside = true)
        }
        card.findViewById<android.view.View>(R.id.image_info)!!.performClick()
        idleUntil { dialogs(activity.supportFragmentManager).isNotEmpty() }
        val dialog = dialogs(activity.supportFragmentManager).single()
        // not moved: the tooltip, not the date-moved alert
        assertTrue("Your repayments" in texts(dialog.requireView()))
    }

    @Test
    fun theRepaymentChoicesChatMenuTracksItsTapOnThatScreen() {
        val tracked = testing.recordTracking()
        val repayments = cashOut200()
        repayments.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menu_chat))
        idleUntil { tracked.any { it.properties["identifier"] == "chat_with_us" } }
        assertEquals(au.com.valbetec.tracking.Screens.CASHOUT_REPAYMENTS_SELECTION.identifier,
            tracked.single { it.properties["identifier"] == "chat_with_us" }.properties["screen"])
    }

    @Test
    fun theSummarysAutoScrollTapIsTrackedOnTheSummaryAndShowsTheAgreementsEnd() {
        val tracked = testing.recordTracking()
        val chosen = cashOut200().choose(1)
        // a turn of the device keeps the summary (the graph went to home's controller: a crash)
        home.recreate()
        activity = home.get()
        idleUntil { (cashOutScreen() as? CashOutSummaryFragment)?.takeIf { it !== chosen && it.view != null }?.adapter?.itemCount == chosen.adapter.itemCount }
        val summary = cashOutScreen() as CashOutSummaryFragment
        val list = summary.binding.recyclerView
        summary.binding.backButton.performClick()
        idleUntil { (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition() == summary.adapter.items.lastIndex }
        assertEquals(au.com.valbetec.tracking.Screens.CASHOUT_SUMMARY.identifier, tracked.single { it.properties["identifier"] == "auto_scroll" }.properties["screen"])
    }

    @Test
    fun aRefusedCashOutShowsTheErrorAndStaysOnTheSummary() {
        val summary = cashOut200().choose(0)
        // The pay behind the limit is gone by the time the user agrees: the backend refuses the amount.
        user().transactions.clear()
        swipe(summary.binding.swipeAcceptTop)
        idleUntil { dialogs(activity.supportFragmentManager).isNotEmpty() }
        assertTrue(user().loans.isEmpty())
        assertTrue(cashOutScreen() is CashOutSummaryFragment)
    }
}
