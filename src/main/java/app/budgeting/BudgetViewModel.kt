/*
 * Holds the budgeting screens' state and the actions that change it: finding and updating budget
 * items, stepping an item's amount, routing the bank-sync action and running the budget load.
 * Amount and visibility changes both go through updateBudgetItem, which edits the items in the
 * current response and publishes it with setState. The companion holds helpers for the screens:
 * enabling or dimming a row's controls, and building the date labels for one period of a recurring
 * frequency.
 */
package app.budgeting

import android.view.View
import app.coroutines.UpdateBlockConfig
import app.databinding2.SwitchRowBinding
import app.navigation.NavigationHost
import app.settings.LoanConstants
import app.setup.NavActionId
import app.state2.BaseViewModel
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import au.com.valbetec.data.budget.UserBudgetsItem
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.UserService
import repository.UserBankingRepository
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dates.toDateLabel
import org.koin.core.qualifier.named
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class BudgetViewModel(initialState: BudgetState) :
    BaseViewModel<BudgetState>(initialState) {

    // The budget service as a Lazy: the save reads it through .value.
    val userSession: Lazy<BudgetService> = inject()

    val budgetService: BudgetService by inject()

    val userService: UserService by inject()

    val userRepository: UserBankingRepository by inject()

    // A Lazy: the screens' actions read it through .value.
    @JvmField
    val navigator: Lazy<NavigationHost> = inject()

    val flutterUtils: IFlutterUtils by inject(named("bank_sync"))

    val stateFlow = UpdateBlockConfig(BudgetStateCollector(this, null))

    // The running budget load; a new load cancels it.
    @JvmField
    var loadJob: Job? = null

    /**
     * Cancels the job passed in, which need not be loadJob, then stores the new job in loadJob;
     * pass loadJob to have a new load replace the running one.
     */
    fun launchJob(previous: Job?, block: suspend CoroutineScope.() -> Unit) {
        previous?.cancel()
        loadJob = scope.launch(block = block)
    }

    fun onBankSyncClicked() {
        // With a connected bank the budget setup container opens as a modal; otherwise the bank
        // sync flow starts instead.
        if (state.isBankConnected) navigator.value.dispatch(
            NavInstruction.To(
                NavActionId(R.id.action_fragment_home_to_fragment_budget_setup_container),
                NavInstruction.TransitionType.MODAL
            )
        )
        else flutterUtils.startMultipleBankSync()
    }

    /**
     * Returns null when there is no response, no item list or no item with that id; with repeated
     * ids the first match wins.
     */
    fun findBudgetItem(id: Int): UserBudgetsItem? = state.budgetingResponse?.userBudgets?.find { it.id == id }


    companion object {
        /**
         * Hiding with INVISIBLE rather than GONE keeps the buttons' space, so the row layout does
         * not shift when the toggle changes.
         */
        fun setArrowButtonsEnabled(binding: SwitchRowBinding, enabled: Boolean) {
            if (enabled) {
                with(binding) {
                    backButton.visibility = View.VISIBLE
                    closeButton.visibility = View.VISIBLE
                    logoView.alpha = LoanConstants.UNIT_SCALE
                    subtitleText.alpha = LoanConstants.UNIT_SCALE
                    titleText.alpha = LoanConstants.UNIT_SCALE
                }
            } else {
                with(binding) {
                    backButton.visibility = View.INVISIBLE
                    closeButton.visibility = View.INVISIBLE
                    logoView.alpha = LoanConstants.ALPHA_PT35
                    subtitleText.alpha = LoanConstants.ALPHA_PT35
                    titleText.alpha = LoanConstants.ALPHA_PT35
                }
            }
        }

        /**
         * Extension function to generate the date list of one period of the selected frequency,
         * starting at the selected date
         */
        private fun Calendar.generateDates(frequencyType: RecurringFrequencyType, selectedDate: Date): List<String> {
            // The calendar starts at the selected date and add moves it back. The following let
            // ignores add's Unit result and reads the moved time as the end point, so for weekly
            // the list holds the selected day followed by each earlier day down to that point.
            time = selectedDate
            return when (frequencyType) {
                RecurringFrequencyType.WEEKLY -> add(Calendar.DAY_OF_MONTH, LoanConstants.MINUS_SIX).let { selectedDate.datesBetween(time) }
                RecurringFrequencyType.FORTNIGHTLY -> add(Calendar.DAY_OF_MONTH, LoanConstants.MINUS_THIRTEEN).let { selectedDate.datesBetween(time) }
                RecurringFrequencyType.MONTHLY -> add(Calendar.MONTH, LoanConstants.MINUS_ONE).let { selectedDate.datesBetween(time) }
                else -> ArrayList()
            }
        }

        /**
         * Lists this date and each day before it, one day apart, until [endDate] is reached,
         * without repeated entries
         */
        infix fun Date?.datesBetween(endDate: Date): List<String> = mutableListOf<String>().apply {
            // A null receiver gives an empty list. The loop steps back once before its first check
            // and stops only on an exact Date match, so the end date must lie whole days earlier
            // at the same time of day.
            if (this@datesBetween != null) {
                var date: Date? = this@datesBetween
                add(this@datesBetween.toDateLabel()!!)
                do {
                    val c = Calendar.getInstance()
                    c.time = date
                    c.add(Calendar.DATE, -1)
                    date = c.time
                    add(date?.toDateLabel()!!)
                } while (date != endDate)
            }
        }.distinct()

        fun getRecurringDates(freq: RecurringFrequencyType, vm: BudgetViewModel, selectedDate: Date): List<String> {
            val dateList: List<String>
            dateList = when (freq) {
                RecurringFrequencyType.WEEKLY -> Calendar.getInstance().generateDates(freq, selectedDate)
                RecurringFrequencyType.MONTHLY -> Calendar.getInstance().generateDates(freq, selectedDate)
                RecurringFrequencyType.FORTNIGHTLY -> Calendar.getInstance().generateDates(freq, selectedDate)
                else -> arrayListOf()
            }

            return dateList
        }
    }

    /**
     * Adjust budget amount by 5 up or down, keeping it between 0 and 9999, and store the change
     */
    fun adjustBudgetAmount(item: UserBudgetsItem, increase: Boolean): UserBudgetsItem {
        // Each step is 5, and a result that would reach 9999 or drop to 0 or below is rejected,
        // keeping the old amount. For example 9990 becomes 9995 but 9995 stays 9995, and 10
        // becomes 5 but 5 stays 5. The new item is also stored through updateBudgetItem.
        return item.copy(
            estimatedBudget = if (increase) {
                (item.estimatedBudget + 5).let { if (it < 9999) it else item.estimatedBudget }
            } else {
                (item.estimatedBudget - 5).let { if (it > 0) it else item.estimatedBudget }
            }
        ).also {
            updateBudgetItem(it)
        }
    }

    fun updateBudgetItem(item: UserBudgetsItem) {
        val updatedResponse = state.budgetingResponse
        // Items are changed in place on the response read from state, and only estimatedBudget and
        // isHide are copied. setState then republishes that same response, even when no id matched
        // or the response is null.
        updatedResponse?.userBudgets?.forEach {
            if (it.id == item.id) {
                it.estimatedBudget = item.estimatedBudget
                it.isHide = item.isHide
            }
        }
        setState { copy(budgetingResponse = updatedResponse) }
    }

}
