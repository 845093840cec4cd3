/*
 * Packs many small screen callbacks into one function class whose kind number picks the behaviour.
 * invoke casts its untyped argument to the type that kind expects and passes it to a helper.
 * Dialog kinds fill an AlertBuilder, target kinds map a LoadingTarget to a view id, layout kinds
 * set a CustomDialogBuilder, and state kinds return a changed copy of a view-model state. Callers
 * choose behaviour by picking one of the shared companion instances.
 */
package cashout

import app.bank.linking.ValueBox
import app.extensions.track
import app.flow2.CustomDialogBuilder
import app.flow2.MultipleChoiceBuilder
import app.state.ControlButtonTarget
import app.state.LoadingTarget
import app.state.TimestampEvent
import app.strings.toTextResource
import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.eligibility.AustralianState
import emailverification.EmailVerificationViewModel
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.utils.ProfileLoadingTarget
import au.com.valbetec.tracking.Screens

/**
 * Returns a copy of the cash-out state with autoScrollEvent set to ValueBox(true) and every other
 * field unchanged; kinds 3 and 4 both use it.
 */
fun CashOutViewModel.State.copyState() = this.copy(autoScrollEvent = ValueBox(true))

// kind selects which behaviour this shared instance runs
class ScreenConfigLambda(val kind: Int) : (Any?) -> Any? {

    // Kinds 1 and 5 give the same date-moved text, and kinds 2 and 6 give the same repayments
    // tooltip. Through invoke, only kind 28 reaches the else branch.
    fun AlertBuilder.configureDialog() {
        when (kind) {
            0 -> {
                title = R.string.title_one_off.toTextResource()
                message = R.string.message_one_off.toTextResource()
                setTertiaryCta(R.string.button_close.toTextResource())
            }
            1 -> {
                title = R.string.title_date_moved.toTextResource()
                message = R.string.message_date_moved.toTextResource()
                setTertiaryCta(R.string.button_close.toTextResource())
            }
            2 -> {
                title = R.string.repayments_tooltip_info_title.toTextResource()
                message = R.string.repayments_tooltip_info_message.toTextResource()
                setTertiaryCta(R.string.button_close.toTextResource())
            }
            5 -> {
                title = R.string.title_date_moved.toTextResource()
                message = R.string.message_date_moved.toTextResource()
                setTertiaryCta(R.string.button_close.toTextResource())
            }
            6 -> {
                title = R.string.repayments_tooltip_info_title.toTextResource()
                message = R.string.repayments_tooltip_info_message.toTextResource()
                setTertiaryCta(R.string.button_close.toTextResource())
            }

            else -> {
                // The logout alert sets no message and is the only branch here with a primary
                // button, paired with cancel instead of close.
                title = R.string.title_logout.toTextResource()
                setPrimaryCta(R.string.label_log_out.toTextResource())
                setTertiaryCta(R.string.button_cancel.toTextResource())
            }
        }
    }

    // Returns the view id for the receiving target, mostly by kind alone: 7 to 9 and 12 to 16 give
    // the next button, 17, 20, 22 and 23 give the progress bar, and 21 gives the submit button.
    fun LoadingTarget.configureBinding(): Int {
        return when (kind) {
            7 -> R.id.button_next
            8 -> R.id.button_next
            9 -> R.id.button_next
            12 -> R.id.button_next
            13 -> R.id.button_next
            14 -> R.id.button_next
            15 -> R.id.button_next
            16 -> R.id.button_next
            17 -> R.id.progress_bar
            20 -> R.id.progress_bar
            21 -> R.id.button_submit
            22 -> R.id.progress_bar
            23 -> R.id.progress_bar
            // Kind 24 is the only numbered case that looks at the receiver: ControlButtonTarget
            // maps to the control button, and any other target maps to the progress bar.
            24 -> if (this == ControlButtonTarget) R.id.control_button else R.id.progress_bar
            else -> if (this == ProfileLoadingTarget.PRIMARY || this != ProfileLoadingTarget.SECONDARY) {
                R.id.primary_button
            } else {
                R.id.secondary_button
            }
        }
    }

    // Kind 10 gets the living-duration layout with three terminal view ids. Every other kind
    // (through invoke, 29 and any number not listed there) gets the notification soft-ask layout
    // with only the close button.
    fun CustomDialogBuilder.configureLayout() {
        when (kind) {
            10 -> {
                layoutId = R.layout.fragment_how_long_been_living
                setTerminalViewIds(listOf(R.id.button_primary, R.id.button_secondary, R.id.button_tertiary))
            }
            else -> {
                layoutId = R.layout.layout_notification_permission_soft_ask
                setTerminalViewIds(listOf(R.id.close_button))
            }
        }
    }

    // Each branch casts p1 to its kind's expected type, so a wrong type throws ClassCastException.
    // Dialog, layout, choice and tracking kinds return Unit, target kinds return an Int view id,
    // and kinds 3, 4, 18, 19 and 26 return a new state object.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            1 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            2 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            3 -> {
                (p1 as CashOutViewModel.State).copyState()
            }
            4 -> {
                (p1 as CashOutViewModel.State).copyState()
            }
            5 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            6 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            7 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            8 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            9 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            10 -> {
                (p1 as CustomDialogBuilder).configureLayout()
            }
            11 -> {
                // Kind 11 builds a cancellable choice list titled by the state hint, offering
                // every AustralianState value in declaration order; titleResId receives a layout
                // resource here.
                with(p1 as MultipleChoiceBuilder) {
                    titleResId = R.layout.layout_multiple_choice_item
                    title = R.string.hint_state.toTextResource()
                    allowCancel = true
                    addChoices(AustralianState.values().toList())
                }
                // with yields its block's last expression, so this explicit Unit keeps the
                // branch's result Unit whatever addChoices returns.
                Unit
            }
            12 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            13 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            14 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            15 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            16 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            17 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            // Copies the email verification state with connectionStatus stamped with the current
            // wall-clock time in milliseconds; kind 26 does the same for the profile container
            // state.
            18 -> {
                (p1 as EmailVerificationViewModel.State).copy(connectionStatus = TimestampEvent(System.currentTimeMillis()))
            }
            19 -> {
                (p1 as BrivizoViewModel.State).copy(allowManualBrivizoDate = ValueBox(true))
            }
            20 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            21 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            22 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            23 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            24 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            // Because of type erasure, the cast checks only that p1 is a Map, not its key and
            // value types.
            25 -> {
                (p1 as Map<String, Any>).track(Screens.MAKE_IT_REIN_FAILURE_POPUP)
                Unit
            }
            26 -> {
                (p1 as ProfileContainerViewModel.State)
                    .copy(connectionStatus = TimestampEvent(System.currentTimeMillis()))
            }
            27 -> {
                (p1 as LoadingTarget).configureBinding()
            }
            28 -> {
                (p1 as AlertBuilder).configureDialog()
            }
            else -> {
                (p1 as CustomDialogBuilder).configureLayout()
            }
        }
    }

    // One instance for each kind from 0 to 29. Each instance holds only its immutable kind, so
    // every caller can share and reuse the same object.
    companion object {
        val oneOffDialog = ScreenConfigLambda(0)
        val dateMovedDialog = ScreenConfigLambda(1)
        val repaymentsTooltipDialog = ScreenConfigLambda(2)
        val cashOutEventState = ScreenConfigLambda(3)
        val cashOutEventState2 = ScreenConfigLambda(4)
        val dateMovedDialog2 = ScreenConfigLambda(5)
        val repaymentsTooltipDialog2 = ScreenConfigLambda(6)
        val nextButtonTarget = ScreenConfigLambda(7)
        val nextButtonTarget2 = ScreenConfigLambda(8)
        val nextButtonTarget3 = ScreenConfigLambda(9)
        val livingDurationDialog = ScreenConfigLambda(10)
        val stateChoice = ScreenConfigLambda(11)
        val nextButtonTarget4 = ScreenConfigLambda(12)
        val nextButtonTarget5 = ScreenConfigLambda(13)
        val nextButtonTarget6 = ScreenConfigLambda(14)
        val nextButtonTarget7 = ScreenConfigLambda(15)
        val nextButtonTarget8 = ScreenConfigLambda(16)
        val progressBarTarget = ScreenConfigLambda(17)
        val emailVerificationRefresh = ScreenConfigLambda(18)
        val brivizoEventState = ScreenConfigLambda(19)
        val progressBarTarget2 = ScreenConfigLambda(20)
        val submitButtonTarget = ScreenConfigLambda(21)
        val progressBarTarget3 = ScreenConfigLambda(22)
        val progressBarTarget4 = ScreenConfigLambda(23)
        val controlButtonTarget = ScreenConfigLambda(24)
        val failurePopupScreen = ScreenConfigLambda(25)
        val profileRefresh = ScreenConfigLambda(26)
        val profileButtonTarget = ScreenConfigLambda(27)
        val logoutDialog = ScreenConfigLambda(28)
        val notificationSoftAskDialog = ScreenConfigLambda(29)
    }
}
