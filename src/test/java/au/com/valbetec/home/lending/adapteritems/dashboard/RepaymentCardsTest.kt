package au.com.valbetec.home.lending.adapteritems.dashboard

import testing.texts
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.payid.PayIdInformationFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.Transaction
import java.time.LocalDate
import testing.assertStacks

/** The dashboard's repayment cards: one card per repayment still to come, styled by its state. */
@RunWith(RobolectricTestRunner::class)
class RepaymentCardsTest : HomeOnStandIn() {

    /**
     * Assigned on each call to cards; tests that inspect the child fragment manager must call
     * cards first.
     */
    private lateinit var dashboard: LendingDashboardFragment

    /** The cash-out tab for a verified user with a $100 loan (of the product [partnerCode]) whose two repayments fall [firstDue] and 14 days later. */
    private fun cards(firstDue: LocalDate, overdueStatus: String? = null, byDebit: Boolean = true, partnerCode: String = stubs.server.PAY_ADVANCE_CODE): List<View> {
        dashboard = openTab(R.id.navigation_lending) {
            this.overdueStatus = overdueStatus
            repayEarlyByDebit = byDebit
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            // A salary three days back, with the verified status and employer above, sets the user
            // up for the dashboard's lending items.
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            // Each instalment is 50.0 plus 2.5, so a card shows $52.50 and both together come to
            // $105.
            loans += Loan(7, LocalDate.now().minusDays(20), 100, 5.0,
                listOf(Installment(firstDue, 50.0, 2.5), Installment(firstDue.plusDays(14), 50.0, 2.5)), null, partnerCode)
        } as LendingDashboardFragment
        // The outer list has no parent to size it, so it is measured and laid out by hand;
        // otherwise it binds no rows.
        val rows = dashboard.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        idleUntil { dashboard.viewModel.state.lendingDashboardItems.orEmpty().any { it is LoanRepaymentsContainer } }
        // The second layout binds the row for the container that has just arrived; without it,
        // findViewHolderForAdapterPosition below returns null.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 5000)
        // Looks the container up by item type, because its position depends on which other
        // dashboard items the state holds.
        val position = (rows.adapter as adapters.DashboardAdapter).items.indexOfFirst { it is LoanRepaymentsContainer }
        val list = rows.findViewHolderForAdapterPosition(position)!!.itemView as RecyclerView
        // the first card takes its fixed width once the list has its size
        list.measure(0, 0); list.layout(0, 0, 1080, 600); idle(); list.measure(0, 0); list.layout(0, 0, 1080, 600)
        // Every card must have a bound view holder here; the forced layout at 600 px high keeps
        // both cards on screen.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Fails on a missing id rather than returning an empty string.
     */
    private fun View.text(id: Int): String = requireViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun theDashboardShowsACardForEachRepaymentStillToCome() {
        // Due ten days ahead with no overdue status, so neither card counts as missed or overdue.
        val cards = cards(LocalDate.now().plusDays(10))
        assertEquals(2, cards.size)
        assertEquals(listOf("Repayment", "$52.50"), listOf(cards[0].text(R.id.title), cards[0].text(R.id.amount)))
        // ten calendar days on, at any hour of today
        assertEquals("Due in 10 days", cards[0].text(R.id.status))
        assertTrue(cards[0].text(R.id.subtitle).startsWith("Next repayment on "))
        // isShown is false for the chat and action buttons, so a card that is only upcoming offers
        // no action.
        assertEquals(listOf(false, false), listOf(cards[0].requireViewById<View>(R.id.button_chat).isShown, cards[0].requireViewById<View>(R.id.button_action).isShown))
        // its lines stand one under another (they lay over each other); the tax refund advance's tag and the indebted line are not shown
        cards[0].assertStacks(R.id.title, R.id.amount, R.id.status, R.id.subtitle)
        assertEquals(listOf(false, false), listOf(R.id.tra_tag, R.id.indebted_text).map { cards[0].requireViewById<View>(it).isShown })
        // its status dot shows, in the colour its state tints it with
        assertTrue(cards[0].requireViewById<View>(R.id.icon).width > 0)
    }

    @Test
    fun aTaxRefundAdvancesRepaymentCardCarriesItsTag() {
        val card = cards(LocalDate.now().plusDays(10), partnerCode = "TraHrb")[0]
        // The partner code TraHrb is the case that turns the tag on; the default product code
        // leaves it hidden.
        assertEquals(listOf(true, "Tax refund advance"), listOf(card.requireViewById<View>(R.id.tra_tag).isShown, card.text(R.id.tra_tag)))
        card.assertStacks(R.id.title, R.id.tra_tag, R.id.amount)
    }

    @Test
    fun aRepaymentPastItsDateShowsAsOverdueWithTheChat() {
        // The first instalment falls three days back, and the second falls 14 days after it, which
        // is 11 days ahead.
        val cards = cards(LocalDate.now().minusDays(3), "Overdue")
        assertEquals(listOf(true, false), listOf(cards[0].requireViewById<View>(R.id.button_chat).isShown, cards[0].requireViewById<View>(R.id.button_action).isShown))
        // The overdue state changes only the first card; the later card keeps its countdown.
        assertEquals("Due in 11 days", cards[1].text(R.id.status))
    }

    @Test
    fun anOverdueRepaymentsChatButtonContactsSupport() {
        val tracked = testing.recordTracking()
        val cards = cards(LocalDate.now().minusDays(3), "Overdue")
        cards[0].requireViewById<View>(R.id.button_chat).performClick()
        // The chat button's tracking is recorded asynchronously, so the test waits for that event
        // before reading it.
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
        val contact = tracked.first { it.elementIdentifier == "contact_support" }.properties
        assertEquals(listOf("repayment_tapped", "Repayment"), listOf(contact["tag"], contact["reason"]))
    }

    @Test
    fun aMissedRepaymentsButtonRepaysNowAndItsNextChoicePaysTheMissedOne() {
        val cards = cards(LocalDate.now().minusDays(3))
        // Past due with no overdue status reads as missed, and the card offers the action button
        // rather than the chat.
        assertEquals("Missed repayment", cards[0].text(R.id.status))
        assertEquals(listOf(false, true), listOf(cards[0].requireViewById<View>(R.id.button_chat).isShown, cards[0].requireViewById<View>(R.id.button_action).isShown))

        cards[0].requireViewById<View>(R.id.button_action).performClick()
        idleUntil { dashboard.childFragmentManager.findFragmentByTag("multiple_choice") != null }
        val host = dashboard.childFragmentManager.findFragmentByTag("multiple_choice")!!
        // The choice list sits in a dialog fragment nested inside the multiple_choice host, so the
        // test looks it up through both fragment managers.
        val list = host.childFragmentManager.findFragmentByTag("bp_fragment_dialog")!!.requireView().requireViewById<RecyclerView>(R.id.list)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // none delayed: All or Next (the missed one, the earliest)
        assertEquals(listOf("All remaining repayments ($105)", "Next repayment ($52.50)"), (0 until list.childCount).map { texts(list.getChildAt(it)).first() })
        list.getChildAt(1).performClick()
        idleUntil { user!!.loans.single().installments.first().paid }
        assertEquals(listOf(true, false), user!!.loans.single().installments.map { it.paid })
    }

    @Test
    fun aNearWriteOffRepaymentSaysWhenToPayByAndItsButtonOpensPayIdForItsAmount() {
        val cards = cards(LocalDate.now().minusDays(3), "NearWriteOff")
        // the date to pay by is the backend's, from the overdue status the dashboard loads
        assertTrue(cards[0].text(R.id.subtitle).let { it.startsWith("Pay by ") && it.endsWith(" to avoid collection.") })
        // Near write-off shows both the chat and the action, unlike Overdue, which shows the chat
        // only.
        assertEquals(listOf(true, true), listOf(cards[0].requireViewById<View>(R.id.button_chat).isShown, cards[0].requireViewById<View>(R.id.button_action).isShown))
        // the next repayment's card, not yet due, offers the same repayment (its button was blank)
        assertEquals(listOf(true, "Repay now"), listOf(cards[1].requireViewById<View>(R.id.button_action).isShown, cards[1].text(R.id.button_action)))

        cards[0].requireViewById<View>(R.id.button_action).performClick()
        // The PayID screen opens in home's main navigation host, not in the cash-out tab's own
        // host.
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PayIdInformationFragment }
        val payId = host.childFragmentManager.primaryNavigationFragment as PayIdInformationFragment
        // One instalment, 50 + 2.5, passed as a float argument.
        assertEquals(52.5f, payId.args.repaymentAmount)
        // the PayID details are for that repayment, not all that is owed ($105)
        idleUntil { payId.binding.fourthText.text.isNotEmpty() }
        assertEquals("$52.50", payId.binding.fourthText.text.toString())
        // Opening PayID pays nothing; the instalments stay unpaid until money arrives.
        assertEquals(false, user!!.loans.single().installments.any { it.paid })
    }

    @Test
    fun aWrittenOffRepaymentsRepayViaPayIdOpensPayIdForItsAmount() {
        // With byDebit false the action button offers PayID instead of a debit repayment.
        val cards = cards(LocalDate.now().minusDays(3), "WriteOff", byDebit = false)
        assertEquals("Repay via PayID", cards[0].text(R.id.button_action))
        cards[0].requireViewById<View>(R.id.button_action).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is PayIdInformationFragment }
        assertEquals(52.5f, (host.childFragmentManager.primaryNavigationFragment as PayIdInformationFragment).args.repaymentAmount)
    }

    @Test
    fun anIndebtedRepaymentsContactUsOpensTheIndebtedSupportPage() {
        val cards = cards(LocalDate.now().minusDays(3), "Indebted")
        assertEquals("Contact us", cards[0].text(R.id.button_action))
        // its second line, under the first, tells where to find help
        assertEquals(cards[0].context.getString(R.string.repayment_overdue_indebted_2), cards[0].text(R.id.indebted_text))
        // For the Indebted state the logo and help line stand between the subtitle and the button.
        cards[0].assertStacks(R.id.amount, R.id.subtitle, R.id.indebted_logo, R.id.indebted_text, R.id.button_action)
        // its logo shows (it had no picture and no size)
        cards[0].requireViewById<View>(R.id.indebted_logo).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        cards[0].requireViewById<View>(R.id.button_action).performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        // Waits until the web view fragment has created its view, since its WebView is read
        // straight after.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? WebviewFragment)?.view != null }
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<WebView>(R.id.webview)
        assertEquals("https://app.company.example/support", shadowOf(page).lastLoadedUrl)
    }
}
