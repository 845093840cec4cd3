/*
 * Packs thirty small callbacks into one class whose instances differ only by kind. Each instance
 * takes one untyped argument and casts it to the type its kind expects. It then either configures
 * a dialog builder, fills tracking properties, returns a view id, or returns a modified copy of a
 * state. invoke switches on kind to choose a private helper, and each helper switches on kind
 * again to pick its content, so both switches must agree whenever a kind is added or renumbered.
 * The private constructor means the companion's named instances are the only ones, alongside one
 * typed reducer.
 */
package app.lending.dashboard

import app.databinding2.ButtonRowBinding
import app.flow2.CustomDialogBuilder
import app.flow2.setTerminalViewIds
import app.bank.linking.ValueBox
import app.state.Indeterminate
import app.state.LoadingTarget
import resources.StringResources.getText as stringRes
import app.tracking.putScreen
import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoViewModel
import au.com.valbetec.tracking.Screens
import au.com.valbetec.data.model.user.ConsentState

/**
 * kind selects the behaviour. Dialog, tracking and no-op kinds return Unit from invoke, while
 * view-id and reducer kinds return an Int or a new state.
 */
class DashboardLambda private constructor(private val kind: Int) : (Any?) -> Any? {

    /**
     * Named instances that share a helper and are handled alike produce identical results, e.g.
     * dateMovedDialog (26) and dateMovedDialogB (28) build the same alert, and
     * repaymentsTooltipDialog (27) and repaymentsTooltipDialogB (29) do too.
     */
    companion object {
        val informationDetailLayout = DashboardLambda(0)
        val underLimitDialog = DashboardLambda(1)
        val screenTrackingA = DashboardLambda(2)
        val screenTrackingB = DashboardLambda(3)
        val bindingNoop = DashboardLambda(4)
        val rateAppDialog = DashboardLambda(5)
        val notificationLayout = DashboardLambda(6)
        val buttonId = DashboardLambda(7)
        val traCashoutSuccessLayout = DashboardLambda(8)
        val historyDetailsLayout = DashboardLambda(9)
        val cashoutLimitLayout = DashboardLambda(10)
        val policyUpdateLayout = DashboardLambda(11)
        val clearActiveLoanReducer = DashboardLambda(12)
        val cashoutSuccessLayout = DashboardLambda(13)
        val feedbackLayout = DashboardLambda(14)
        val deferredRepaymentReducer = DashboardLambda(15)
        val payToUnknownReducer = DashboardLambda(16)
        val consentRevokedReducer = DashboardLambda(17)
        val buttonStartIdA = DashboardLambda(18)
        val progressBarIdA = DashboardLambda(19)
        val progressBarIdB = DashboardLambda(20)
        val buttonStartIdB = DashboardLambda(21)
        val buttonStartIdC = DashboardLambda(22)
        val payToStateReducer = DashboardLambda(23)
        val progressBarIdC = DashboardLambda(24)
        val buttonNextId = DashboardLambda(25)
        val dateMovedDialog = DashboardLambda(26)
        val repaymentsTooltipDialog = DashboardLambda(27)
        val dateMovedDialogB = DashboardLambda(28)
        val repaymentsTooltipDialogB = DashboardLambda(29)

        /** An eligible user's repayment (RemainingRepaymentsHandler) shows the dashboard loading until EarlyRepaymentAction clears it. Written from those callers. */
        @JvmField val eligibleRepaymentReducer: (LendingDashboardState) -> LendingDashboardState = { it.copy(loading = Indeterminate(true)) }
    }

    /**
     * Passing an argument of the wrong type for the kind throws ClassCastException at the cast.
     * Kind 29 is not listed, so it reaches the else branch and is handled as an alert.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> buildCustomDialog(arg as CustomDialogBuilder)
        1 -> buildAlert(arg as AlertBuilder)
        // Kinds 2 and 3 behave identically.
        2 -> trackScreen(arg as MutableMap<Any, Any?>)
        3 -> trackScreen(arg as MutableMap<Any, Any?>)
        4 -> bindingNoop(arg as ButtonRowBinding)
        5 -> buildAlert(arg as AlertBuilder)
        6 -> buildCustomDialog(arg as CustomDialogBuilder)
        7 -> viewId(arg as LoadingTarget)
        8 -> buildCustomDialog(arg as CustomDialogBuilder)
        9 -> buildCustomDialog(arg as CustomDialogBuilder)
        10 -> buildCustomDialog(arg as CustomDialogBuilder)
        11 -> buildCustomDialog(arg as CustomDialogBuilder)
        12 -> reduceState(arg as LendingDashboardState)
        13 -> buildCustomDialog(arg as CustomDialogBuilder)
        14 -> buildCustomDialog(arg as CustomDialogBuilder)
        15 -> reduceState(arg as LendingDashboardState)
        16 -> reduceState(arg as LendingDashboardState)
        17 -> reduceState(arg as LendingDashboardState)
        18 -> viewId(arg as LoadingTarget)
        19 -> viewId(arg as LoadingTarget)
        20 -> viewId(arg as LoadingTarget)
        21 -> viewId(arg as LoadingTarget)
        22 -> viewId(arg as LoadingTarget)
        23 -> payToStateReducer(arg as PayToInfoViewModel.State)
        24 -> viewId(arg as LoadingTarget)
        25 -> viewId(arg as LoadingTarget)
        26 -> buildAlert(arg as AlertBuilder)
        27 -> buildAlert(arg as AlertBuilder)
        28 -> buildAlert(arg as AlertBuilder)
        else -> buildAlert(arg as AlertBuilder)
    }

    /**
     * The target is not read: the id depends only on kind, e.g. kind 19 gives R.id.progress_bar
     * and kind 25 falls through to R.id.button_next.
     */
    private fun viewId(target: LoadingTarget): Int = when (kind) {
        7 -> R.id.button
        18 -> R.id.button_start
        19 -> R.id.progress_bar
        20 -> R.id.progress_bar
        21 -> R.id.button_start
        22 -> R.id.button_start
        24 -> R.id.progress_bar
        else -> R.id.button_next
    }

    /**
     * Only kind 1 sets a tracking screen, and only kinds 1 and 5 add a primary CTA. Kinds 26 to 29
     * show a single close CTA. The else branch is reached by kind 29 and repeats kind 27's tooltip
     * text.
     */
    private fun buildAlert(builder: AlertBuilder) {
        when (kind) {
            1 -> {
                builder.screen = Screens.CASHOUT_POPUP_UNDERLIMIT
                builder.title = stringRes(R.string.title_withdrawal_limit)
                builder.message = stringRes(R.string.message_withdrawal_limit)
                builder.setPrimaryCta(stringRes(R.string.button_proceed))
                builder.setTertiaryCta(stringRes(R.string.button_close))
            }
            5 -> {
                builder.title = stringRes(R.string.title_rate_cheq)
                builder.message = stringRes(R.string.message_like_check_appreciate)
                builder.setPrimaryCta(stringRes(R.string.button_rateus_playstore))
                builder.setTertiaryCta(stringRes(R.string.label_not_now))
            }
            26 -> {
                builder.title = stringRes(R.string.title_date_moved)
                builder.message = stringRes(R.string.message_date_moved)
                builder.setTertiaryCta(stringRes(R.string.button_close))
            }
            27 -> {
                builder.title = stringRes(R.string.repayments_tooltip_info_title)
                builder.message = stringRes(R.string.repayments_tooltip_info_message)
                builder.setTertiaryCta(stringRes(R.string.button_close))
            }
            28 -> {
                builder.title = stringRes(R.string.title_date_moved)
                builder.message = stringRes(R.string.message_date_moved)
                builder.setTertiaryCta(stringRes(R.string.button_close))
            }
            else -> {
                builder.title = stringRes(R.string.repayments_tooltip_info_title)
                builder.message = stringRes(R.string.repayments_tooltip_info_message)
                builder.setTertiaryCta(stringRes(R.string.button_close))
            }
        }
    }

    private fun bindingNoop(binding: ButtonRowBinding) {
        // intentionally empty
    }

    /**
     * Each kind sets a layout and the view ids whose taps end the dialog. Kinds 8 and 13 also turn
     * off the default background. invoke routes kinds 0, 6, 8, 9, 10, 11, 13 and 14 here, so else
     * serves kind 14, the feedback dialog with four terminal buttons.
     */
    private fun buildCustomDialog(builder: CustomDialogBuilder) {
        when (kind) {
            0 -> {
                builder.layoutId = R.layout.tra_information_detail
                builder.setTerminalViewIds(listOf(R.id.button_okay))
            }
            6 -> {
                builder.layoutId = R.layout.layout_notification_permission_soft_ask
                builder.setTerminalViewIds(listOf(R.id.close_button))
            }
            8 -> {
                builder.layoutId = R.layout.layout_tra_cashout_success_custom_dialog
                // Both the skip button and the celebration animation count as terminal views, so
                // either one ends the dialog.
                builder.setTerminalViewIds(listOf(R.id.button_action_skip, R.id.animation_celebration))
                builder.showDefaultBackground = false
            }
            9 -> {
                builder.layoutId = R.layout.fragment_lending_history_details
                builder.setTerminalViewIds(listOf(R.id.button_close))
            }
            10 -> {
                builder.layoutId = R.layout.cashout_limit_explaination
                builder.setTerminalViewIds(listOf(R.id.button_learn_more, R.id.button_close))
            }
            11 -> {
                builder.layoutId = R.layout.fragment_app_account_blocker_policyupdate
                builder.setTerminalViewIds(listOf(R.id.button_accept, R.id.button_remind_me_later))
            }
            13 -> {
                builder.layoutId = R.layout.layout_cashout_dialog_success
                builder.setTerminalViewIds(listOf(R.id.button, R.id.animation_celebration))
                builder.showDefaultBackground = false
            }
            else -> {
                builder.layoutId = R.layout.dialog_cash_out_feedback
                builder.setTerminalViewIds(
                    listOf(
                        R.id.button,
                        R.id.button_meh,
                        R.id.button_okay,
                        R.id.button_love_it
                    )
                )
            }
        }
    }

    /**
     * Both tracking kinds tag the properties with the under-limit popup screen, the same screen
     * that kind 1 sets on its alert.
     */
    private fun trackScreen(properties: MutableMap<Any, Any?>) {
        properties.putScreen(Screens.CASHOUT_POPUP_UNDERLIMIT)
    }

    /**
     * Each branch copies the state with one field changed. Kinds 12, 15 and 16 are listed, and
     * else serves kind 17, consentRevokedReducer, which sets the consent-revoked popup instruction
     * to REVOKED.
     */
    private fun reduceState(state: LendingDashboardState): LendingDashboardState = when (kind) {
        12 -> state.copy(
            activeLoanId = null
        )
        15 -> state.copy(
            deferDialogHasMultipleRepayments = ValueBox(true)
        )
        16 -> state.copy(
            payToUserAgreementResponse = PayToUserEligibilityStatusResponse(PayToUserAgreementType.UNKNOWN)
        )
        else -> state.copy(
            consentRevokedPopupInstruction = ValueBox(ConsentState.REVOKED)
        )
    }

    /**
     * Used only by kind 23, it sets payToEnabled to true whatever its prior value.
     */
    private fun payToStateReducer(state: PayToInfoViewModel.State): PayToInfoViewModel.State = state.copy(
        payToEnabled = true
    )
}

