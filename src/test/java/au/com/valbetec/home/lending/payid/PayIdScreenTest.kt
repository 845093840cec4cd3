package au.com.valbetec.home.lending.payid

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.webkit.WebView
import au.com.valbetec.commonviews.WebviewFragment
import org.robolectric.Shadows.shadowOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.Transaction
import java.time.LocalDate

/** Repay now where the lender takes no early debit: the PayID sheet with what is owed and where to send it, and its copy icons. */
@RunWith(RobolectricTestRunner::class)
class PayIdScreenTest : HomeOnStandIn() {

    /**
     * Remote values are reset after each test, so the flag set in one test does not pick the
     * screen in the next.
     */
    @After
    fun forgetFlags() = FirebaseRemoteConfig.reset()

    /** Repay now on the dashboard of a user with a $100 loan whose early repayments the lender takes by PayID only: the screen it opens. */
    private fun repayNow(): Any {
        openTab(R.id.navigation_spending)
        user!!.apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            val due = LocalDate.now().plusDays(10)
            // The two instalments of 50.0 and 2.5 each add up to 105, the amount both screens
            // show.
            loans += Loan(7, LocalDate.now().minusDays(2), 100, 5.0, listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
            // This is the setting that sends Repay now to the PayID screen instead of a debit.
            repayEarlyByDebit = false
        }
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
        idle()
        val dashboard = tabs.childFragmentManager.primaryNavigationFragment as LendingDashboardFragment
        // The list is laid out tall enough that the cash-out control row gets bound, otherwise
        // findViewHolderForAdapterPosition returns null.
        val list = dashboard.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        list.findViewHolderForAdapterPosition((list.adapter as adapters.DashboardAdapter).items.indexOfFirst { it is au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl })!!.itemView.requireViewById<View>(R.id.button_repay_now).performClick()
        idle()
        // The repay-early choice: all remaining repayments.
        val choice = dashboard.childFragmentManager.findFragmentByTag("multiple_choice")!!
        val options = choice.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView().requireViewById<RecyclerView>(R.id.list)
        // The option list has no children until it is measured and laid out, so getChildAt(0)
        // needs this step.
        options.measure(0, 0); options.layout(0, 0, 1080, 2000)
        options.getChildAt(0).performClick()
        idle()
        // The PayID screen opens in the home navigation host above the tabs, not inside the tabs'
        // own host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Reads the text of the first item of the primary clip, which a copy icon replaces.
     */
    private fun clipboardText() =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun repayNowWithoutDebitShowsThePayIdDetailsAndCopiesThem() {
        FirebaseRemoteConfig.setRemoteValue("flag_AndroidPayIdV2", "true")
        val payId = repayNow() as PayIdInformationFragmentNew
        // The details arrive asynchronously, so the test waits for the PayID text before reading
        // the sections.
        idleUntil { payId.binding.payIdSection.messageText.text.isNotEmpty() }
        with(payId.binding) {
            assertEquals("repay@payid.valbetec.test", payIdSection.messageText.text.toString())
            assertEquals(listOf("Valbetec Repayments", "10234567", "062000"),
                listOf(bankTransferSection.firstText, bankTransferSection.secondText, bankTransferSection.thirdText).map { it.text.toString() })
            // The newer screen formats the 105 total as "$ 105.0".
            assertEquals("$ 105.0", amountSection.amountText.text.toString())
            // The third icon copies the third text, the BSB.
            bankTransferSection.thirdIcon.performClick()
        }
        idle()
        assertEquals("062000", clipboardText())
        // Showing and copying the details pays nothing: no instalment is marked paid.
        assertEquals(false, user!!.loans.single().installments.any { it.paid })
    }

    @Test
    fun theOlderScreenCopiesTheAmountWithoutItsSignAndMarksItCopied() {
        val payId = repayNow() as PayIdInformationFragment
        idleUntil { payId.binding.fourthText.text.isNotEmpty() }
        with(payId.binding) {
            // The older screen formats the same 105 total as "$105.00".
            assertEquals(listOf("repay@payid.valbetec.test", "$105.00"), listOf(secondText.text.toString(), fourthText.text.toString()))
            assertEquals(listOf(true, "Copy"), listOf(fourthButton.isEnabled, fourthButton.text.toString()))
            fourthButton.performClick()
            idle()
            // The clipboard gets the amount without its dollar sign.
            assertEquals("105.00", clipboardText())
            // the clipboard holds the amount: its button reads Copied and is off, the others stay on
            assertEquals(listOf(false, "Copied", true), listOf(fourthButton.isEnabled, fourthButton.text.toString(), secondButton.isEnabled))
        }
    }

    @Test
    fun theOlderScreensHowItWorksOpensThePayIdPage() {
        val payId = repayNow() as PayIdInformationFragment
        payId.binding.firstButton.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        // The How it works button opens a WebviewFragment in the home host, reached after idling.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is WebviewFragment }
        val page = host.childFragmentManager.primaryNavigationFragment as WebviewFragment
        // The Robolectric shadow records the last URL the WebView was asked to load.
        assertEquals("https://app.company.example/learn-more/payid", shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
