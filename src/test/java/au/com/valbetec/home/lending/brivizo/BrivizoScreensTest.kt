package au.com.valbetec.home.lending.brivizo

import testing.texts
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequencyFragment
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import au.com.valbetec.network.StandInCalls
import au.com.valbetec.network.contracts.FinanceService
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.LendingDashboardState
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.DeclineReason
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.settings.BeforepayDatePickerDialog
import au.com.valbetec.home.lending.brivizo.account.BrivizoAccountFragment
import au.com.valbetec.home.lending.brivizo.salary.BrivizoLastSalaryFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import testing.assertStacks
import testing.assertStacksIn

/**
 * Salary details against the backend stand-in: the linked bank's accounts, the
 * chosen account, frequency, last pay and its day, then createManualIncome and back out of the flow.
 */
@RunWith(RobolectricTestRunner::class)
class BrivizoScreensTest : FormsOnStandIn() {

    /**
     * Written from whichever thread dispatches, so every read and removal is synchronized on the
     * list itself; instructions are consumed oldest first.
     */
    private val dispatched = mutableListOf<NavInstruction>()

    @Before
    fun linkBankAndRecordNavigation() {
        // Replaces the NavigationHost binding so that screens record their navigation instead of
        // performing it; register and unregister are left empty.
        loadKoinModules(module {
            factory<NavigationHost> {
                object : NavigationHost {
                    override suspend fun register(route: NavigationRoute) {}
                    override suspend fun unregister(route: NavigationRoute) {}
                    override fun dispatch(instruction: NavInstruction) { synchronized(dispatched) { dispatched += instruction } }
                }
            }
        })
        val calls = StandInCalls(server, "kim@example.test")
        runBlocking {
            val (provider, jobId) = calls.linkBank("test-password")
            provider.connect("${server.basiqUrl}jobs/$jobId")
            calls.api(FinanceService::class.java).sendJobId(SendJobIdRequest(jobId, "linked-bank"))
        }
    }

    /** The rows a list shows, laid out as on a phone's screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Without measure and layout, a RecyclerView in Robolectric creates no children and
        // childCount stays 0; the 1080-wide, at most 4000-high spec returns only the rows that fit
        // in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The screens' next step, as the navigator was asked for it, taken in the salary details' graph. */
    private inline fun <reified T : Fragment> next(host: NavHostFragment): T {
        // Throws if the list is empty, which is why callers first wait for a dispatch; the cast
        // fails if the oldest instruction is not a To, for example a Back.
        val step = synchronized(dispatched) { dispatched.removeAt(0) as NavInstruction.To }
        // Only the action id is replayed, so any arguments the direction carries are not passed to
        // navigate.
        host.navController.navigate(step.direction.actionId)
        idleUntil { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        // single fails if an earlier T is still attached, so each call expects exactly one such
        // screen.
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun theSalaryDetailsScreensSubmitTheLastPayOfTheChosenAccount() {
        // the cash-out's pay-cycle decline asks for the salary details
        CashOutViewModel(LendingDashboardState()).handleDecline(Decline(declineReason = DeclineReason.SELECT_PAY_CYCLE), DeclineReason.ErrorSpec.Action.Internal, null)
        // The decline only dispatches, so the test waits for it asynchronously before reading the
        // list.
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }
        // This instruction is removed here so that the first call to next starts from the account
        // screen's instruction.
        assertEquals(R.id.action_global_navigate_to_brivizo, (synchronized(dispatched) { dispatched.removeAt(0) } as NavInstruction.To).direction.actionId)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = BrivizoContainerFragment()
        // commitNow attaches the container synchronously, so its nav host is already available for
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, container).commitNow()
        val host = container.childFragmentManager.findFragmentById(R.id.brivizo_nav_host_fragment) as NavHostFragment
        idleUntil { container.viewModel.state.bankAccountList.isNotEmpty() }
        val salaryAccount = container.viewModel.state.bankAccountList.first { it.isSalaryAccount }

        // the account: next waits for a tapped account
        val accounts = host.childFragmentManager.fragments.filterIsInstance<BrivizoAccountFragment>().single().requireView()
        val accountNext = accounts.findViewById<View>(R.id.button_next)!!
        idleUntil { rows(accounts.findViewById(R.id.recycler_view_brivizo_accounts)!!).isNotEmpty() }
        assertFalse(accountNext.isEnabled)
        // each row: the bank, the number and the funds available, in dollars
        assertTrue(rows(accounts.findViewById(R.id.recycler_view_brivizo_accounts)!!).all { texts(it).any { t -> t.startsWith("Available: $") } })
        rows(accounts.findViewById(R.id.recycler_view_brivizo_accounts)!!).first().assertStacks(R.id.textview_bank_account_name, R.id.textview_bank_account_number, R.id.textview_bank_account_amount)
        // its two buttons with their words, one under the other, under the accounts in the scroll view (a few
        // accounts pushed next off the screen)
        listOf(R.id.button_no_salary, R.id.button_next).forEach { assertTrue(accounts.findViewById<TextView>(it)!!.text.isNotBlank()) }
        accounts.assertStacksIn(R.id.scroll_view, R.id.button_no_salary, R.id.button_next)
        // Picks the row whose texts include the salary account's number; first throws if no
        // laid-out row matches.
        rows(accounts.findViewById(R.id.recycler_view_brivizo_accounts)!!).first { salaryAccount.number in texts(it) }.performClick()
        idleUntil { accountNext.isEnabled }
        accountNext.performClick()
        // Tapping Next dispatches asynchronously; next would throw on an empty list.
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }

        // the pay frequency
        val frequencies = next<BrivizoFrequencyFragment>(host).requireView()
        // The frequency list is expected to settle at exactly three rows.
        idleUntil { rows(frequencies.findViewById(R.id.recycler_view_brivizo_frequency)!!).size == 3 }
        rows(frequencies.findViewById(R.id.recycler_view_brivizo_frequency)!!).first { "Fortnightly" in texts(it) }.performClick()
        val frequencyNext = frequencies.findViewById<View>(R.id.button_next)!!
        assertTrue((frequencyNext as TextView).text.isNotBlank())
        idleUntil { frequencyNext.isEnabled }
        frequencyNext.performClick()
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }

        // the last pay: its day from the date picker, then its amount
        val lastPay = next<BrivizoLastSalaryFragment>(host).requireView()
        lastPay.findViewById<View>(R.id.edittext_account_date)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is BeforepayDatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as BeforepayDatePickerDialog
        // Five days before today, so the pay day is in the past: on 10 March this gives 5 March.
        // Calendar months are zero-based, as are DatePicker's, so the month passes through
        // unchanged.
        val payDay = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -5) }
        picker.findViewById<DatePicker>(R.id.date_picker)!!.updateDate(payDay.get(Calendar.YEAR), payDay.get(Calendar.MONTH), payDay.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val submit = lastPay.findViewById<TextView>(R.id.button_submit)!!
        // the submit button shows, with its word (it was the loading view, shown only while submitting)
        assertEquals(View.VISIBLE to "Submit", submit.visibility to submit.text.toString())
        listOf(R.id.text_input_title, R.id.button_submit).forEach { assertTrue(lastPay.findViewById<TextView>(it)!!.text.isNotBlank()) }
        lastPay.assertStacks(R.id.text_input_title, R.id.edittext_account_amount, R.id.edittext_account_date)

        // An amount below 1 is refused on the field and nothing is sent.
        lastPay.findViewById<EditText>(R.id.edittext_account_amount)!!.setText("0.5")
        submit.performClick()
        // A refused amount surfaces as the field's error value, not as a dispatch, so the test
        // waits on the error instead.
        idleUntil { container.viewModel.state.lastPaymentAmountInput.error.value != null }
        assertNull(user!!.manualIncome)

        lastPay.findViewById<EditText>(R.id.edittext_account_amount)!!.setText("2150")
        submit.performClick()
        // A valid amount submits, and a successful submit dispatches the flow's exit.
        idleUntil { synchronized(dispatched) { dispatched.isNotEmpty() } }
        assertEquals("Successful", user!!.manualIncome!!.get("status").asString)
        assertEquals(salaryAccount.financialAccountId, user!!.manualIncome!!.get("bankAccountId").asString)
        // The list must hold exactly one Back to the container, which also proves that the refused
        // attempt dispatched nothing.
        assertEquals(listOf(NavInstruction.Back(R.id.fragment_brivizo_container, true)), synchronized(dispatched) { dispatched.toList() })
    }
}
