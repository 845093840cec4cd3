/*
 * Bundles small state reducers, resource-id selectors, dialog-builder setup steps and one Koin
 * module setup into a single function type, and the kind fixed at construction picks which one
 * runs. invoke casts its untyped argument to the type that kind expects and hands it to a helper,
 * which switches on the same kind again for the exact change. The companion's named instances,
 * kinds 0 to 29, are the entry points; kind 29 and any kind not listed end in the snooze-repayment
 * layout. Reducers return copies of the state they get, while builder steps set fields on the
 * builder and yield Unit.
 */
package app.viewmodel2

import android.content.Intent
import app.bridge2.NativeBridge
import app.flow2.CustomDialogBuilder
import app.state.ConnectionResult
import app.state.Indeterminate as InProgress
import app.state.LoadingTarget
import app.state.Phase.RETRY as RetryTarget
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.R
import au.com.valbetec.ServiceDefinitions2
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.debug.view.DebugViewModelLoginStage
import au.com.valbetec.debug.view.DebugViewModelState
import au.com.valbetec.home.HomeContainerState
import au.com.valbetec.home.SelectedTab
import au.com.valbetec.home.evreto.EvreToViewModel
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.tracking.Screens
import com.google.gson.Gson as k_2
import app.engine.SyncEngine
import au.com.valbetec.typed
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.qualifier.named

// One shared function object; [kind] selects which reducer, selector or builder step runs.
class ReducerLambda(private val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch uses a plain as cast, so an argument of the wrong type throws ClassCastException
     * instead of yielding null; for example, milestoneSelector given a data-recovery state returns
     * that state's currentMilestone.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p1 as DataRecoveryViewModel.State
                state.currentMilestone
            }
            1 -> selectButtonId(p1 as LoadingTarget)
            // Kind 7 falls to the else branch of reduceDataRecoveryState, so it stamps
            // the timer instead of setting a milestone.
            2, 3, 4, 5, 6, 7 -> reduceDataRecoveryState(p1 as DataRecoveryViewModel.State)
            8 -> selectButtonId(p1 as LoadingTarget)
            // Both kinds share one reducer and differ only in the login stage it writes.
            9, 10 -> reduceDebugState(p1 as DebugViewModelState)
            11 -> setupKoinModule(p1 as Module)
            12, 13, 14, 15, 16, 17 -> reduceHomeState(p1 as HomeContainerState)
            18 -> setupTimestamp(p1 as EvreToViewModel.State)
            // Kinds 19, 20, 21, 23 and 28 all resolve through selectButtonId, and 21, 23 and 28
            // give the same progress_bar id.
            19 -> selectButtonId(p1 as LoadingTarget)
            20 -> selectButtonId(p1 as LoadingTarget)
            21 -> selectButtonId(p1 as LoadingTarget)
            22 -> configureLayout(p1 as CustomDialogBuilder)
            23 -> selectButtonId(p1 as LoadingTarget)
            24 -> configureLayout(p1 as CustomDialogBuilder)
            25 -> setupInsightLoading(p1 as InsightViewModel.State)
            26 -> configureLayout(p1 as CustomDialogBuilder)
            27 -> configureLayout(p1 as CustomDialogBuilder)
            28 -> selectButtonId(p1 as LoadingTarget)
            else -> configureLayout(p1 as CustomDialogBuilder)
        }
    }

    /**
     * Only the milestone or only the timer changes, and every other field is carried over by copy;
     * for example, legacyEmailSetter turns any milestone into LEGACY_EMAIL_VALIDATION.
     */
    fun reduceDataRecoveryState(state: DataRecoveryViewModel.State): DataRecoveryViewModel.State = when (kind) {
        2 -> state.copy(currentMilestone = DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION)
        3 -> state.copy(currentMilestone = DataRecoveryMilestone.LEGACY_MOBILE_NUMBER)
        4 -> state.copy(currentMilestone = DataRecoveryMilestone.LEGACY_PERSON_NAME)
        5 -> state.copy(currentMilestone = DataRecoveryMilestone.RESET_PHONE_NUMBER)
        6 -> state.copy(currentMilestone = DataRecoveryMilestone.PHONE_NUMBER_VALIDATION)
        else -> state.copy(timer = ConnectionResult(System.currentTimeMillis()))
    }

    /**
     * Kind 9 records ALREADY_LOGGED_IN; any other kind, which is 10 when reached through invoke,
     * records FAILED.
     */
    fun reduceDebugState(state: DebugViewModelState): DebugViewModelState = when (kind) {
        9 -> state.copy(loginStage = DebugViewModelLoginStage.ALREADY_LOGGED_IN)
        else -> state.copy(loginStage = DebugViewModelLoginStage.FAILED)
    }

    /**
     * Kind 12 only sets isConnectingToBank to true and keeps the selected tab; kinds 13 to 16 pick
     * a tab, and 17 or any other kind picks PROFILE.
     */
    fun reduceHomeState(state: HomeContainerState): HomeContainerState = when (kind) {
        12 -> state.copy(isConnectingToBank = true)
        13 -> state.copy(selectedTab = SelectedTab.BLOG)
        14 -> state.copy(selectedTab = SelectedTab.BUDGETING)
        15 -> state.copy(selectedTab = SelectedTab.INSIGHT)
        16 -> state.copy(selectedTab = SelectedTab.CASH_OUT)
        else -> state.copy(selectedTab = SelectedTab.PROFILE)
    }

    /**
     * Returns an R.id value, not a view; only kind 1 looks at the target, so RETRY gives
     * secondary_button and any other target gives primary_button.
     */
    fun selectButtonId(target: LoadingTarget): Int = when (kind) {
        1 -> if (target == RetryTarget) R.id.secondary_button else R.id.primary_button
        8 -> R.id.primary_button
        19 -> R.id.button_connect
        20 -> R.id.button_confirm_budget
        // Kinds 21, 23 and the else case, which is 28 when reached through invoke, all return the
        // same progress_bar id.
        21 -> R.id.progress_bar
        23 -> R.id.progress_bar
        else -> R.id.progress_bar
    }

    /**
     * Sets fields on the passed builder in place; a field a branch does not assign keeps what the
     * builder already held, so kind 26 leaves terminalViewIds as they were.
     */
    fun configureLayout(builder: CustomDialogBuilder) {
        when (kind) {
            // Kinds 22 and 24 apply the identical soft-ask layout with close_button as its
            // terminal view.
            22 -> {
                builder.layoutId = R.layout.layout_notification_permission_soft_ask
                builder.terminalViewIds = listOf(R.id.close_button)
            }
            24 -> {
                builder.layoutId = R.layout.layout_notification_permission_soft_ask
                builder.terminalViewIds = listOf(R.id.close_button)
            }
            26 -> {
                // Kind 26 also tags the builder with a Screens value and turns off the default
                // background.
                builder.screen = Screens.INSIGHT_TRANSACTION_DETAILS
                builder.layoutId = R.layout.fragment_transactions_details
                builder.showDefaultBackground = false
            }
            27 -> {
                builder.layoutId = R.layout.fragment_lending_history_details
                builder.terminalViewIds = listOf(R.id.button_close)
            }
            else -> {
                // Reached by kind 29 and any unlisted kind, and lists two terminal view ids, delay
                // and cancel.
                builder.layoutId = R.layout.fragment_snooze_repayment
                builder.terminalViewIds = listOf(R.id.button_delay_repayment, R.id.button_cancel)
            }
        }
    }

    companion object {
        @JvmField val milestoneSelector = ReducerLambda(0)
        @JvmField val buttonIdSelector = ReducerLambda(1)
        @JvmField val legacyEmailSetter = ReducerLambda(2)
        @JvmField val legacyMobileSetter = ReducerLambda(3)
        @JvmField val legacyPersonNameSetter = ReducerLambda(4)
        @JvmField val resetPhoneSetter = ReducerLambda(5)
        @JvmField val phoneValidationSetter = ReducerLambda(6)
        @JvmField val timestampSetter = ReducerLambda(7)
        @JvmField val primaryButtonSelector = ReducerLambda(8)
        @JvmField val loginStageSetter = ReducerLambda(9)
        @JvmField val loginFailedSetter = ReducerLambda(10)
        @JvmField val koinModuleSetup = ReducerLambda(11)
        @JvmField val institutionsListSetter = ReducerLambda(12)
        @JvmField val blogTabSetter = ReducerLambda(13)
        @JvmField val budgetingTabSetter = ReducerLambda(14)
        @JvmField val insightTabSetter = ReducerLambda(15)
        @JvmField val cashOutTabSetter = ReducerLambda(16)
        @JvmField val profileTabSetter = ReducerLambda(17)
        @JvmField val evreToTimestampSetter = ReducerLambda(18)
        @JvmField val connectButtonSelector = ReducerLambda(19)
        @JvmField val confirmBudgetButtonSelector = ReducerLambda(20)
        @JvmField val progressBarSelector = ReducerLambda(21)
        @JvmField val permissionBuilder = ReducerLambda(22)
        @JvmField val loadingProgressSelector = ReducerLambda(23)
        @JvmField val notificationBuilder = ReducerLambda(24)
        @JvmField val insightLoadingSetter = ReducerLambda(25)
        @JvmField val transactionDetailsBuilder = ReducerLambda(26)
        @JvmField val lendingHistoryBuilder = ReducerLambda(27)
        @JvmField val progressIndicatorSelector = ReducerLambda(28)
        @JvmField val snoozeRepaymentBuilder = ReducerLambda(29)

        /**
         * Registers nine singletons on the given module and returns Unit; Koin keys bindings by
         * type plus qualifier, so named("bank_sync") and named("demo") can each serve both an
         * Intent and an IFlutterUtils without clashing.
         */
        private fun setupKoinModule(koinModule: Module): Unit
            = koinModule.run {
        // The Gson binding has no qualifier, so it is looked up by type alone.
        single<k_2>(definition = ServiceDefinitions2.gsonDefinition.typed())
        // The two SyncEngine bindings differ only by qualifier, so a caller must name
        // bank_sync_engine or demo_engine to get one.
        single<SyncEngine>(named("bank_sync_engine"), definition = ServiceDefinitions2.bankSyncEngineDefinition.typed())
        single<SyncEngine>(named("demo_engine"), definition = ServiceDefinitions2.demoEngineDefinition.typed())
        single<Intent>(named("bank_sync"), definition = ServiceDefinitions2.bankSyncIntentDefinition.typed())
        single<Intent>(named("demo"), definition = ServiceDefinitions2.demoIntentDefinition.typed())
        single<NativeBridge>(named("bp_native_bridge"), definition = ServiceDefinitions2.nativeBridgeDefinition.typed())
        single<CoroutineScope>(named("flutter_event_dispatcher"), definition = ServiceDefinitions2.eventDispatcherDefinition.typed())
        single<IFlutterUtils>(named("bank_sync"), definition = ServiceDefinitions2.bankSyncFlutterUtilsDefinition.typed())
        single<IFlutterUtils>(named("demo"), definition = ServiceDefinitions2.demoFlutterUtilsDefinition.typed())
      }

        /**
         * Stores the current wall-clock time in milliseconds as the timer.
         */
        private fun setupTimestamp(state: EvreToViewModel.State): EvreToViewModel.State
            = state.copy(timer = ConnectionResult(System.currentTimeMillis()))

        /**
         * Reached from kind 25; marks the insight state as loading with an InProgress value, the
         * aliased Indeterminate, of true.
         */
        private fun setupInsightLoading(state: InsightViewModel.State): InsightViewModel.State
            = state.copy(loading = InProgress(true))
    }
}
