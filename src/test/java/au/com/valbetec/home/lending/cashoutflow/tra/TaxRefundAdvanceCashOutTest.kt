package au.com.valbetec.home.lending.cashoutflow.tra

import testing.texts
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutRepaymentTra
import au.com.valbetec.home.lending.partnerverification.EmailFormEmailVerification
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Transaction
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.UserRecord
import app.bank.linking.TrackingPayload
import app.state.Indeterminate
import app.bank.linking.TrackingSink
import au.com.valbetec.tracking.Screens
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.fakes.RoboMenuItem
import testing.NoTracking
import testing.assertStacks
import org.junit.Assert.assertFalse
import stubs.server.Workflow
import java.time.LocalDate

/**
 * The tax refund advance: with several products on, the dashboard's pager offers it
 * beside the pay advance; its Cash out goes through the workflow to the TRA summary, whose swipe
 * cashes out on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class TaxRefundAdvanceCashOutTest : HomeOnStandIn() {

    @After
    fun resetFlags() = FirebaseRemoteConfig.reset()

    private lateinit var dashboard: LendingDashboardFragment

    /** The cash-out tab (opened with [open]) of a verified user whose TRA workflow is at [status] (the partner e-mail verified, or not), with the pager's [page] shown. */
    private fun productPage(page: Int, open: Boolean = true, status: String = "EmailVerified", setUp: UserRecord.() -> Unit = {}): View {
        FirebaseRemoteConfig.setRemoteValue("EnableMultiProduct", "true")
        if (open) dashboard = openTab(R.id.navigation_lending) {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx6789"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            acceptedDocuments += listOf("TermsAndConditions", "PrivacyPolicy")
            workflows.clear()
            workflows["wf-tra"] = Workflow("wf-tra", "TRA", "PartnerEmail", status, partnerEmail = "pia@example.test")
            setUp()
        } as LendingDashboardFragment
        // the tab's screen now (home's is made anew when a screen opened over it closes)
        else dashboard = (homeHost().childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.home_container_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        val list = dashboard.binding.recyclerView
        val pagerRow = { (list.adapter as adapters.DashboardAdapter).items.indexOfFirst { it is au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer } }
        // the dashboard's load may still be under way: the pager's row is there once it is in
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1080, 5000); pagerRow() >= 0 && list.findViewHolderForAdapterPosition(pagerRow())?.itemView?.findViewById<RecyclerView>(R.id.list) != null }
        val pager = list.findViewHolderForAdapterPosition(pagerRow())!!.itemView.requireViewById<RecyclerView>(R.id.list)
        idleUntil { pager.adapter?.itemCount == 2 }
        pager.scrollToPosition(page)
        pager.measure(0, 0); pager.layout(0, 0, 1080, 2000)
        return pager.findViewHolderForAdapterPosition(page)!!.itemView
    }

    /** The page's Cash out, then the TRA summary once its rows are there. */
    private fun summaryFrom(page: View): CashOutSummaryTRAFragment {
        page.requireViewById<View>(R.id.button_cash_out).performClick()
        return summaryOpened()
    }

    private fun summaryOpened(): CashOutSummaryTRAFragment {
        idleUntil { (homeHost().childFragmentManager.primaryNavigationFragment as? CashOutSummaryTRAFragment)?.adapter?.itemCount ?: 0 > 0 }
        return homeHost().childFragmentManager.primaryNavigationFragment as CashOutSummaryTRAFragment
    }

    /** The partner e-mail verification's [code] typed and verified, the main looper standing still until [answered] holds (a busy main thread). */
    private fun verify(screen: EmailFormEmailVerification, code: String, answered: () -> Boolean = { true }) {
        screen.binding.inputField.setText(code)
        // the typed code reaches the state asynchronously: the check sends the state's code
        idleUntil { screen.viewModel.state.inputVerificationCode.value == code }
        screen.binding.primaryButton.performClick()
        val until = System.currentTimeMillis() + 30_000
        while (!answered()) { check(System.currentTimeMillis() < until) { "timed out" }; Thread.sleep(5) }
        idle()
    }

    /** The summary scrolled to its end, where its slider comes up, then swiped. */
    private fun agree(summary: CashOutSummaryTRAFragment) {
        summary.binding.list.scrollToPosition(summary.adapter.itemCount - 1)
        idle()
        swipe(summary.binding.swipeToAccept)
    }

    @Test
    fun theTaxRefundAdvanceIsSummarisedFromTheWorkflowAndTheSwipeCashesOut() {
        var page = productPage(1, status = "PartnerEmail")
        assertTrue(texts(page).any { it.contains("$300") })
        // its own amount steps within its limits
        page.requireViewById<View>(R.id.button_cash_out_decrement).performClick()
        idle()
        page = productPage(1, open = false)
        assertTrue(texts(page).contains("$250"))
        page.requireViewById<View>(R.id.button_cash_out_increment).performClick()
        idle()
        // the partner e-mail is not verified yet: Cash out opens its verification, which sends it a code
        productPage(1, open = false).requireViewById<View>(R.id.button_cash_out).performClick()
        idleUntil { server.lastCodeSentTo("pia@example.test") != null }
        val code = server.lastCodeSentTo("pia@example.test")!!
        val verification = homeHost().childFragmentManager.primaryNavigationFragment as EmailFormEmailVerification
        // its title and button take no argument (they showed a bare "%s")
        assertEquals(listOf("Verify your email", "Verify"),
            listOf(verification.binding.helperText.text.toString(), verification.binding.primaryButton.text.toString()))
        // the second input's field is inside its layout, which the screen hides, and the terms line nothing fills is gone (both showed blank)
        assertEquals(listOf(false, false), listOf(R.id.text_input_2, R.id.text_tou_pp).map { verification.requireView().requireViewById<View>(it).isShown })
        // Verify shows, once the code is sent (it was gone whenever nothing loaded)
        idleUntil { verification.viewModel.state.loading == Indeterminate(false) && verification.binding.primaryButton.isEnabled }
        assertTrue(verification.binding.primaryButton.isShown)
        // Resend waits its 30 s, counting them down (it was on at once)
        verification.binding.secondaryButton.let { assertTrue(it.text.toString(), !it.isEnabled && it.text.matches(Regex("Resend code in \\d+ seconds"))) }
        // a wrong code is refused with the error's alert, also when the refusal (and the loading's end) is in
        // before the screen's collectors run again: the state is then as they last saw it
        verify(verification, if (code == "123456") "654321" else "123456") {
            verification.viewModel.state.let { it.errorInstruction.error != null && it.loading == Indeterminate(false) }
        }
        idleUntil { dialogs(verification.childFragmentManager).isNotEmpty() }
        assertEquals("PartnerEmail", user!!.workflows.getValue("wf-tra").status)
        verify(verification, code)
        // the verification's event resumes the cash-out on home: the workflow moves on to the summary
        val summary = summaryOpened()
        assertEquals("EmailVerified", user!!.workflows.getValue("wf-tra").status)
        val rows = summary.adapter.items
        // an installment's amount, fee and date stand one under another (they lay over each other)
        (summary.requireView().findViewById<View>(R.id.dot)!!.parent as View).assertStacks(R.id.amount, R.id.fees, R.id.date)
        // the block's total and fee, then its line and installments, one under another (the total lay over its fee and the
        // blank upper line); no blank line shows
        summary.binding.list.scrollToPosition(rows.indexOfFirst { it is CashOutRepaymentTra })
        idle()
        summary.binding.list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is CashOutRepaymentTra })!!.itemView.run {
            requireViewById<View>(R.id.tra_total).assertStacks(R.id.amount, R.id.fees)
            assertStacks(R.id.tra_total, R.id.tra_repayment_lower_text, R.id.tra_repayment_options)
            assertFalse(requireViewById<View>(R.id.tra_repayment_upper_text).isShown)
        }
        assertFalse(summary.requireView().requireViewById<View>(R.id.text_view_message).isShown)
        // $300 in three installments ($100 a payday), repaid from the refund into the payout account
        assertEquals(3, rows.filterIsInstance<CashOutRepaymentTra>().single().installments.size)
        // the agreement's own text, which the row shows as its HTML
        assertTrue(rows.filterIsInstance<CashOutAgreementAdapterItem>().single().agreement.startsWith("Loan agreement: $300 repaid in 3"))

        val thrown = recordUncaught()
        agree(summary)
        idleUntil { user!!.loans.isNotEmpty() }
        assertEquals(listOf(300, 3), user!!.loans.single().let { listOf(it.amount, it.installments.size) })
        assertEquals("Completed", user!!.workflows.getValue("wf-tra").status)
        // back at home, the tab's restored selection settled (it opened a second dashboard over the one that took the result)
        idleUntil { homeHost().navController.currentDestination?.id == R.id.fragment_home }
        idle()
        // nothing thrown on the main thread (a covered dashboard's dialog closed on its stopped manager)
        assertEquals(emptyList<Throwable>(), thrown)
        // while it is to be repaid, the tax refund advance is not offered again: the dashboard has the pay advance alone
        val home = { (homeHost().childFragmentManager.primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.home_container_nav_host_fragment) as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment as? LendingDashboardFragment }
        idleUntil { home()?.viewModel?.state?.lendingOverview?.borrowOverview?.allActivities.orEmpty().isNotEmpty() }
        assertEquals(listOf(au.com.valbetec.home.lending.eligibility.overview.Product.PayAdvance), home()!!.viewModel.state.getProductCashOutSettings().keys.toList())
        // the dashboard shows the result, then (a first cash-out) asks for feedback, whose answer opens the feedback page
        val shown = home()!!
        resultPromptAndFeedbackPage(shown, 300)
    }

    @Test
    fun aTaxRefundAdvanceCashedOutAfterAPayAdvanceIsNotOfferedAgain() {
        FirebaseRemoteConfig.setRemoteValue("EnableMultiProduct", "true")
        dashboard = openTab(R.id.navigation_lending) {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 2000.0, "Acme", "Salary", "INCOME", "Income")
            acceptedDocuments += listOf("TermsAndConditions", "PrivacyPolicy")
            workflows.clear()
            workflows["wf-tra"] = Workflow("wf-tra", "TRA", "PartnerEmail", "Completed", partnerEmail = "pia@example.test")
            // a pay advance, then the tax refund advance: the pay advance's cash-out is listed first
            loans += Loan(7, LocalDate.now().minusDays(5), 100, 5.0, listOf(Installment(LocalDate.now().plusDays(9), 100.0, 5.0)), null)
            loans += Loan(8, LocalDate.now().minusDays(2), 300, 15.0, listOf(Installment(LocalDate.now().plusDays(9), 300.0, 15.0)), null, "TraHrb")
        } as LendingDashboardFragment
        idleUntil { dashboard.viewModel.state.lendingOverview?.borrowOverview?.allActivities.orEmpty().isNotEmpty() }
        assertEquals(listOf(au.com.valbetec.home.lending.eligibility.overview.Product.PayAdvance), dashboard.viewModel.state.getProductCashOutSettings().keys.toList())
    }

    @Test
    fun theSummarysAutoScrollTapIsTrackedOnTheSummary() {
        val tracked = testing.recordTracking()
        val summary = summaryFrom(productPage(1))
        summary.binding.buttonAutoScroll.performClick()
        idleUntil { tracked.any { it.properties["identifier"] == "auto_scroll" } }
        assertEquals(Screens.CASHOUT_SUMMARY_TRA.identifier, tracked.single { it.properties["identifier"] == "auto_scroll" }.properties["screen"])
    }

    @Test
    fun theSummarysChatMenuContactsSupportAboutTheSummary() {
        val tracked = testing.recordTracking()
        val summary = summaryFrom(productPage(1))
        summary.onOptionsItemSelected(RoboMenuItem(R.id.menu_chat))
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
        assertEquals(Screens.CASHOUT_SUMMARY_TRA.identifier, tracked.single { it.elementIdentifier == "contact_support" }.properties["reason"])
    }

    @Test
    fun aLinkInTheAgreementOpensOutsideTheSummary() {
        val summary = summaryFrom(productPage(1))
        val list = summary.binding.list.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        val row = list.findViewHolderForAdapterPosition(summary.adapter.items.indexOfFirst { it is CashOutAgreementAdapterItem })!!
        val webView = row.itemView as WebView
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://lender.example/terms")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link))
        assertEquals(link.url, shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun aTaxRefundCashOutTheBackendRefusesShowsTheErrorAndStaysOnTheSummary() {
        val summary = summaryFrom(productPage(1))
        // The pay behind the limit is gone by the time the user agrees: the workflow refuses the amount.
        user!!.transactions.clear()
        agree(summary)
        idleUntil { dialogs(activity.supportFragmentManager).isNotEmpty() }
        assertTrue(user!!.loans.isEmpty())
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment is CashOutSummaryTRAFragment)
    }

    @Test
    fun aSummaryWhoseWorkflowWasCashedOutMeanwhileShowsTheGenericErrorOnTheSummary() {
        val summary = summaryFrom(productPage(1))
        // cashed out elsewhere while the summary is open: the workflow answers the submit with its response code
        user!!.workflows.getValue("wf-tra").status = "Completed"
        agree(summary)
        idleUntil { dialogs(summary.childFragmentManager).isNotEmpty() }
        assertNotNull((dialogs(summary.childFragmentManager).single() as androidx.fragment.app.DialogFragment)
            .dialog!!.findViewById<TextView>(R.id.generic_error_description))
        assertTrue(user!!.loans.isEmpty())
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment is CashOutSummaryTRAFragment)
    }

    @Test
    fun aWorkflowAlreadyCashedOutShowsTheGenericErrorWhoseSupportAddressOpensTheMailApp() {
        productPage(1, status = "Completed").requireViewById<View>(R.id.button_cash_out).performClick()
        idleUntil { dialogs(dashboard.childFragmentManager).isNotEmpty() }
        val message = (dialogs(dashboard.childFragmentManager).single() as androidx.fragment.app.DialogFragment)
            .dialog!!.findViewById<TextView>(R.id.generic_error_description)!!
        assertEquals(listOf("Something went wrong", "Close"), listOf(R.id.generic_error_title, R.id.button_close).map { message.rootView.findViewById<TextView>(it)!!.text.toString() })
        val text = message.text as android.text.Spanned
        // its title, message and close stand one under another, the title and close with their words
        val dialog = message.rootView
        assertEquals(listOf("Something went wrong", "Close"), listOf(R.id.generic_error_title, R.id.button_close).map { dialog.findViewById<TextView>(it)!!.text.toString() })
        dialog.assertStacks(R.id.generic_error_title, R.id.generic_error_description, R.id.button_close)
        val link = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single()
        assertEquals("support@lender.example", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        link.onClick(message)
        assertEquals("mailto:support@lender.example", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(homeHost().childFragmentManager.primaryNavigationFragment !is CashOutSummaryTRAFragment)
    }

    @Test
    fun thePayAdvancePagesRepayNowOffersItsOpenRepayments() {
        val page = productPage(0) {
            loans += Loan(7, LocalDate.now().minusDays(5), 100, 5.0,
                listOf(Installment(LocalDate.now().plusDays(9), 50.0, 2.5), Installment(LocalDate.now().plusDays(23), 50.0, 2.5)), null)
        }
        page.requireViewById<View>(R.id.button_repay_now).performClick()
        idleUntil { dashboard.childFragmentManager.findFragmentByTag("multiple_choice") != null }
        assertNotNull(dashboard.childFragmentManager.findFragmentByTag("multiple_choice"))
    }

    @Test
    fun thePayAdvancePagesLimitLineExplainsTheLimit() {
        productPage(0).requireViewById<View>(R.id.subtitle).performClick()
        idleUntil { dashboard.childFragmentManager.fragments.isNotEmpty() }
        val explainer = dashboard.childFragmentManager.fragments.single().requireView()
        assertEquals("Why is my limit $300?", explainer.requireViewById<TextView>(R.id.cashout_limit_explanation_title).text.toString())
    }
}
