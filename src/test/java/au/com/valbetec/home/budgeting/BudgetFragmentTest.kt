package au.com.valbetec.home.budgeting

import testing.texts
import testing.assertStacks
import android.Manifest
import android.app.NotificationManager
import androidx.fragment.app.DialogFragment
import app.auth.session.PlayerControls
import org.koin.core.context.GlobalContext
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding2.LoadingBinding
import app.databinding2.CircleProgressBinding
import app.databinding2.CardSummaryBinding
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.UserRecord
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.tracking.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.Budget
import stubs.server.BudgetItem
import stubs.server.Transaction
import dates.DateFormatter
import java.time.LocalDate
import app.handlers2.SdkInstanceHelper
import sdk.SdkRegistry
import testing.recordTracking
import testing.shownAlert
import testing.assertInTurn

/** The budget tab (home's bottom navigation) of a user with a bank linked, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BudgetFragmentTest : HomeOnStandIn() {

    /** The screens the tab reports. */
    private val screens = mutableListOf<String>()

    private fun showBudgetTab(setUp: UserRecord.() -> Unit = {}) =
        recordTracking(screens).let { openTab(R.id.navigation_budget) { linkedInstitutionId = "AU00000"; setUp() } as BudgetFragment }

    @Test
    fun noBudgetYetOffersTheSetup() {
        val tab = showBudgetTab()
        idleUntil { tab.viewModel.state.budgetingResponse != null }
        idle()
        assertEquals(View.VISIBLE, tab.binding.budgetSetup.rootLayout.visibility)
        // its buttons carry their words and stand one under the other (they lay over each other)
        val setUp = tab.binding.budgetSetup.rootLayout.requireViewById<TextView>(R.id.button_set_up_budget)
        val howItWorks = tab.binding.budgetSetup.rootLayout.requireViewById<TextView>(R.id.button_how_it_works)
        assertEquals(listOf("Set up budget", "How it works"), listOf(setUp.text.toString(), howItWorks.text.toString()))
        // under its picture (it had no art: 0x0)
        val hero = tab.binding.budgetSetup.rootLayout.requireViewById<View>(R.id.image_hero)
        assertTrue(hero.height > 0)
        assertInTurn(hero, setUp, howItWorks)
        assertEquals(Screens.BUDGETING_SPLASH.identifier, screens.last())
    }

    @Test
    fun aBudgetTheBackendFailsToLoadShowsTheErrorAlert() {
        // A start date the backend cannot read: it answers 500 (the app's client tries it three more
        // times, 14 s, before it gives up).
        val tab = showBudgetTab { budget = Budget("Weekly", "soon", linkedMapOf()) }
        assertEquals(tab.getString(R.string.error_generic_title), shownAlert(tab, 20_000)?.first)
    }

    @Test
    fun aBudgetShowsItsBannerCardAndCategories() {
        val tab = showBudgetTab {
            // Set up nine days ago: its second week began two days ago.
            budget = Budget("Weekly", LocalDate.now().minusDays(9).toString(), linkedMapOf(
                1 to BudgetItem(1, "eating-out", "Eating out", 50.0, false),
                2 to BudgetItem(2, "groceries", "Groceries", 100.0, false),
                3 to BudgetItem(3, "travel", "Travel", 70.0, true),
            ))
            // An overdue repayment: the backend's notification for the budgeting screen (the e-mail's,
            // which comes first, is done).
            emailVerified = true
            transactions += Transaction("acc-1", LocalDate.now(), -40.0, "Cafe", "Coffee", "eating-out", "Eating out")
            transactions += Transaction("acc-1", LocalDate.now().minusDays(5), -25.0, "Cafe", "Lunch", "eating-out", "Eating out")
            loans += Loan(1, LocalDate.now().minusDays(20), 100, 5.0, listOf(Installment(LocalDate.now().minusDays(2), 100.0, 5.0)), null)
        }
        val list = tab.binding.budgetRecycler
        // the banner, the card and the stats, in a list as tall as a phone's (the test window holds two)
        idleUntil { list.layout(list.left, list.top, list.right, list.top + 2400); list.childCount == 3 }
        val banner = DataBindingUtil.getBinding<CardSummaryBinding>(list.getChildAt(0))!!
        // its title over what it says (they were the other way round)
        assertEquals(listOf("A repayment is overdue", "$105.00 is owed"), texts(banner.root).filter { it.isNotEmpty() })
        assertEquals(View.GONE, tab.binding.budgetSetup.rootLayout.visibility)
        // loaded: no spinner under the list (nothing hides it: it spun for good)
        assertEquals(View.GONE, tab.requireView().requireViewById<View>(R.id.progress_bar).visibility)
        assertEquals(Screens.BUDGETING_OVERVIEW.identifier, screens.last())
        // The card: the hidden category is left out of the total; this week's $40 spent (not last week's $25), $110 left;
        // the week ends six days after it began.
        val card = DataBindingUtil.getBinding<LoadingBinding>(list.getChildAt(1))!!
        assertEquals("$150", card.subtitleText.text.toString())
        assertEquals("$110", card.titleText.text.toString())
        assertEquals("$40", card.footerText.text.toString())
        assertEquals(26, card.progressBar.progress)
        // each amount under its caption (the captions were blank views, the amounts over each other)
        val captions = listOf(R.id.title, R.id.text_view_spent_desc, R.id.text_view_budget_desc).map { card.root.requireViewById<TextView>(it) }
        assertEquals(listOf("Left to spend", "Spent", "Budget"), captions.map { it.text.toString() })
        assertInTurn(captions[0], card.titleText, captions[1], card.footerText, captions[2], card.subtitleText)
        card.root.assertStacks(R.id.subtitle, R.id.progress_bar_expenditure, R.id.text_view_spent, R.id.text_view_budget, R.id.text_view_interval)
        assertTrue(card.detailText.text.endsWith(" - " + DateFormatter.format(LocalDate.now().plusDays(4).toString())))
        // The stats: the categories not hidden.
        val stats = list.getChildAt(2) as androidx.recyclerview.widget.RecyclerView
        idleUntil { stats.childCount == 2 }
        // the tab's list and its stats grid span the screen (they shrank to their widest row)
        assertEquals(listOf(tab.requireView().width, list.width), listOf(list.width, stats.width))
        val eatingOut = DataBindingUtil.getBinding<CircleProgressBinding>(stats.getChildAt(0))!!
        assertEquals(listOf("Eating out", "$40"), listOf(eatingOut.valueView.text.toString(), eatingOut.captionView.text.toString()))
        assertEquals(80f, eatingOut.seekbar.progress, 0.01f)
        // its ring shows; it, the name, spending and what is left stand one under another (they lay over each other)
        assertTrue(eatingOut.seekbar.height > 0)
        assertInTurn(eatingOut.seekbar, eatingOut.valueView, eatingOut.captionView, eatingOut.labelView)
        // The engagement SDK's in-app messages are told the overview shows, until the tab pauses.
        val contexts = { SdkInstanceHelper.contextStateFor(SdkRegistry.client!!).contexts }
        assertEquals(setOf("Budgeting"), contexts())
        home.pause()
        assertEquals(emptySet<String>(), contexts())
    }

    @Test
    fun anExpiredIdCheckShowsItsBannerWithItsIcon() {
        val tab = showBudgetTab {
            budget = Budget("Weekly", LocalDate.now().minusDays(2).toString(), linkedMapOf(1 to BudgetItem(1, "eating-out", "Eating out", 50.0, false)))
            emailVerified = true
            kycExpired = true
        }
        val list = tab.binding.budgetRecycler
        idleUntil { list.layout(list.left, list.top, list.right, list.top + 2400); list.childCount == 3 }
        val banner = DataBindingUtil.getBinding<CardSummaryBinding>(list.getChildAt(0))!!
        assertEquals("Confirm your identity again", banner.root.requireViewById<TextView>(R.id.title).text.toString())
        // a banner with an action shows its icon (it had no art: 0x0)
        assertTrue(banner.iconView.isShown && banner.iconView.height > 0)
    }

    @Test
    fun withNotificationsOffTheSoftAskAsksForThePermissionAndOnceClosedIsNotOfferedAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val tab = showBudgetTab()
        val softAsk = { tab.childFragmentManager.findFragmentByTag("custom") as DialogFragment? }
        idleUntil { softAsk()?.dialog?.findViewById<View>(R.id.accept_button) != null }
        // its picture and each icon over its heading (they had no art: 0x0)
        idleUntil { softAsk()!!.dialog!!.findViewById<View>(R.id.accept_button)!!.height > 0 }
        val views = { id: Int -> softAsk()!!.dialog!!.findViewById<View>(id)!! }
        assertTrue(listOf(R.id.image, R.id.ivRepaymentReminder, R.id.ivLimitChange).all { views(it).height > 0 })
        assertInTurn(views(R.id.ivRepaymentReminder), views(R.id.tvRepaymentReminder))
        assertInTurn(views(R.id.ivLimitChange), views(R.id.tvLimitChange))
        softAsk()!!.dialog!!.findViewById<View>(R.id.accept_button)!!.performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val prefs = GlobalContext.get().get<PlayerControls>()
        assertEquals(0L, prefs.notificationDeclinedTimestamp())

        softAsk()!!.dialog!!.findViewById<View>(R.id.close_button)!!.performClick()
        idleUntil { softAsk() == null }
        assertTrue(prefs.notificationDeclinedTimestamp() > 0)
    }
}
