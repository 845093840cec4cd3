/*
 * Provides the single-argument callbacks of the bank linking screen as shared instances of one
 * class, each told apart by an integer id. The companion object creates one instance per
 * behaviour, and invoke switches on that id, casts its argument to the type that behaviour expects
 * and hands it to one of four helpers: a state copier, a view-id chooser, a dialog configurer or
 * an alert configurer. The helpers switch on the same id again, so an id must match a branch both
 * in invoke and in the helper it reaches. Passing an argument of the wrong type fails the cast
 * with an exception.
 */
package app.bank.linking

import android.view.View
import app.auth.errors.ErrorDialogMapper
import app.oblavia.ViewLayoutAdjuster
import app.core.ViewUtils
import app.flow2.CustomDialogBuilder
import app.navigation.NavigationRoute
import app.state.ConnectionResult
import app.state.Indeterminate
import app.state.LoadingTarget
import app.state.Phase
import app.state.Session
import app.state2.ErrorReducer
import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.state.form.RemoteValidationException
import au.com.valbetec.arch.state.form.ValidationException
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.commonviews.forms.DataInputDialogContent
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
import au.com.valbetec.commonviews.forms.PhoneNumberAlreadyExistsException
import au.com.valbetec.data.basiq.InternalBankStatusResponse
import au.com.valbetec.tracking.Screens
import resources.StringResources
import kotlin.jvm.internal.Lambda
import java.net.UnknownHostException

// Shared single-argument lambdas of the bank linking flow; the id selects the behaviour.
class OblaViaLambda(val id: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Ids are assigned out of order, and the constant name is the only link between a call site
     * and its id, so changing an id here changes which branch of invoke runs.
     */
    companion object {
        /**
         * Id 3 returns ConnectionResult.result and id 2 returns Session.isReady, each read
         * straight from the argument.
         */
        @JvmField val CONNECTION_RESULT_GETTER = OblaViaLambda(3)
        @JvmField val SESSION_READY_GETTER = OblaViaLambda(2)
        @JvmField val BUTTON_CONNECT_PROGRESS_TARGET = OblaViaLambda(14)
        @JvmField val BUTTON_CONNECT_TARGET = OblaViaLambda(9)
        @JvmField val BUTTON_CONNECT_TARGET_ALT = OblaViaLambda(10)
        @JvmField val BUTTON_CONNECT_TARGET_FALLBACK = OblaViaLambda(11)
        @JvmField val ATTACH_LAYOUT_ADJUSTER = OblaViaLambda(19)
        @JvmField val LEARN_MORE_DIALOG_ALT = OblaViaLambda(13)
        @JvmField val PLAIN_BUTTON_TARGET = OblaViaLambda(17)
        @JvmField val OTHER_BANK_SUBMISSION_ALERT = OblaViaLambda(18)
        @JvmField val ERROR_DIALOG_ALT = OblaViaLambda(16)
        @JvmField val ERROR_DIALOG = OblaViaLambda(15)
        /**
         * Id 29 has no branch of its own in invoke and is handled by the final else, which expects
         * an Exception.
         */
        @JvmField val ERROR_ALERT_MAPPER = OblaViaLambda(29)
        @JvmField val PROGRESS_BLOCKER_TARGET = OblaViaLambda(20)
        @JvmField val BANKS_RECYCLER_TARGET = OblaViaLambda(21)
        @JvmField val DIALOG_ERROR_CLOSE = OblaViaLambda(25)
        @JvmField val DIALOG_ERROR_RETRY = OblaViaLambda(24)
        @JvmField val LEARN_MORE_SCREEN = OblaViaLambda(27)
        @JvmField val BUTTON_CONNECT_TARGET_OTHER = OblaViaLambda(23)
        @JvmField val CTA_LOADING_TARGET = OblaViaLambda(26)
        /**
         * Id 0 only casts its argument to a Map and returns Unit, so the map contents are ignored;
         * a null argument fails the cast.
         */
        @JvmField val MAP_NULL_HANDLER = OblaViaLambda(0)
        @JvmField val ROUTE_NAME_GETTER = OblaViaLambda(1)
        @JvmField val SET_STATE_LOADING_STARTED = OblaViaLambda(6)
        @JvmField val SET_STATE_TRANSITION = OblaViaLambda(7)
        @JvmField val CONSENT_DIALOG = OblaViaLambda(28)
        @JvmField val SET_STATE_CONNECTION_READY = OblaViaLambda(8)
        @JvmField val SET_STATE_ERROR = OblaViaLambda(4)
        @JvmField val SET_STATE_LOADING_FINISHED = OblaViaLambda(5)
        @JvmField val LEARN_MORE_DIALOG = OblaViaLambda(12)
        @JvmField val INSTANT_TRANSFER_UNSUPPORTED_ALERT = OblaViaLambda(22)
    }

    /**
     * Several ids share a branch and are told apart only inside the helper. For example, ids 9 and
     * 10 both go to loadingTargetViewId, which then returns a different view id for each.
     */
    override fun invoke(value: Any?): Any? = when(id) {
        2 -> (value as Session).isReady
        3 -> (value as ConnectionResult).result
        9 -> loadingTargetViewId(value as LoadingTarget)
        10 -> loadingTargetViewId(value as LoadingTarget)
        11 -> loadingTargetViewId(value as LoadingTarget)
        14 -> loadingTargetViewId(value as LoadingTarget)
        17 -> loadingTargetViewId(value as LoadingTarget)
        23 -> loadingTargetViewId(value as LoadingTarget)
        26 -> loadingTargetViewId(value as LoadingTarget)
        20 -> loadingTargetViewId(value as LoadingTarget)
        21 -> loadingTargetViewId(value as LoadingTarget)
        1 -> (value as NavigationRoute).routeName
        12 -> configureDialogBuilder(value as CustomDialogBuilder)
        13 -> configureDialogBuilder(value as CustomDialogBuilder)
        15 -> configureDialogBuilder(value as CustomDialogBuilder)
        16 -> configureDialogBuilder(value as CustomDialogBuilder)
        24 -> configureDialogBuilder(value as CustomDialogBuilder)
        25 -> configureDialogBuilder(value as CustomDialogBuilder)
        28 -> configureDialogBuilder(value as CustomDialogBuilder)
        27 -> configureDialogBuilder(value as CustomDialogBuilder)
        // Ids 4 to 8 each build a new State through copy, and the passed state is left unchanged.
        4 -> copyState(value as OblaViaViewModel.State)
        6 -> copyState(value as OblaViaViewModel.State)
        7 -> copyState(value as OblaViaViewModel.State)
        8 -> copyState(value as OblaViaViewModel.State)
        5 -> copyState(value as OblaViaViewModel.State)
        18 -> configureAlertBuilder(value as AlertBuilder)
        22 -> configureAlertBuilder(value as AlertBuilder)
        // A new listener is registered on every call, so invoking this twice on the same view adds
        // two listeners; the value returned is Unit from run.
        19 -> (value as View).run {
            addOnLayoutChangeListener(ViewLayoutAdjuster(this, 0))
        }

        0 -> (value as Map<*, *>).let { Unit }
        // Maps an error to the alert to show; validation errors show none
        else -> when(val cause = value as Exception) {
            is ValidationException -> null
            is RemoteValidationException -> when(cause) {
                is EmailAlreadyExistsException -> DataInputDialogContent.EmailInUse
                is PhoneNumberAlreadyExistsException -> DataInputDialogContent.PhoneNumberInUse
                else -> null
            }?.let { Dialog.Alert.toAlert(it) }
            is AuthenticationErrors -> ViewUtils.toAuthenticationContent(cause)?.let { Dialog.Alert.toAlert(it) }
            is UnknownHostException -> ErrorDialogMapper.toDialogContent(cause).let { Dialog.Alert.toAlert(it) }
            else -> Dialog.Alert.buildAlert(ErrorReducer(2, cause)).build()
        }
    }

    /**
     * Reached from invoke only with ids 4 to 8, where 8 falls to the else branch. Ids 6 and 5 set
     * isLoading to true and false, 7 sets loading to Indeterminate(false), and 4 fills
     * bankStatusResponse with the connection error title and description.
     */
    fun copyState(value: OblaViaViewModel.State) = when(id) {
        // Both strings are read from resources at call time and converted with toString before
        // going into the response.
        4 -> value.copy(
            bankStatusResponse = InternalBankStatusResponse(
                StringResources.getString(R.string.title_connecting_basiq_bank_error).toString(),
                StringResources.getString(R.string.title_connecting_your_bank_error_desc).toString()
            )
        )
        6 -> value.copy(isLoading = true)
        7 -> value.copy(loading = Indeterminate(false))
        // The else branch below wraps true in a ValueBox, whose get hands the flag out once and
        // returns null afterwards. Two states whose boxes hold equal values still compare equal,
        // because ValueBox.equals compares contents.
        5 -> value.copy(isLoading = false)
        else -> value.copy(connectionReady = ValueBox(true))
    }

    /**
     * The else branch serves id 26 and, unlike the others, depends on the argument: Phase.LOADING
     * gives cta_primary, Phase.READY gives cta_secondary, and any other target gives progress_bar.
     * The other ids ignore the argument and return a fixed view id.
     */
    fun loadingTargetViewId(loadingTarget: LoadingTarget) = when(id) {
        17 -> R.id.button
        // Ids 9, 11, 14 and 23 all resolve to button_connect, while id 10 resolves to
        // button_connect_2.
        11 -> R.id.button_connect
        10 -> R.id.button_connect_2
        14 -> R.id.button_connect
        23 -> R.id.button_connect
        21 -> R.id.recycler_view_banks
        9 -> R.id.button_connect
        20 -> R.id.progress_blocker
        else -> when(loadingTarget) {
            Phase.LOADING -> R.id.cta_primary
            Phase.READY -> R.id.cta_secondary
            else -> R.id.progress_bar
        }
    }

    /**
     * Ids 15, 16, 24 and 25 set up the same error dialog with button_close as its only terminal
     * view. Ids 12, 13 and 27 hand the builder to LearnMoreDialog, and id 28 sets up the consent
     * dialog with three terminal buttons. The branches that assign fields yield Unit, while the
     * LearnMoreDialog branches yield the constructed object, so the value returned through invoke
     * varies by id.
     */
    fun configureDialogBuilder(dialogBuilder: CustomDialogBuilder) = when(id) {
        16 -> {
            dialogBuilder.layoutId = R.layout.dialog_bank_linking_error
            dialogBuilder.terminalViewIds = listOf(R.id.button_close)
        }
        24 -> {
            dialogBuilder.layoutId = R.layout.dialog_bank_linking_error
            dialogBuilder.terminalViewIds = listOf(R.id.button_close)
        }
        25 -> {
            dialogBuilder.layoutId = R.layout.dialog_bank_linking_error
            dialogBuilder.terminalViewIds = listOf(R.id.button_close)
        }
        12 -> LearnMoreDialog(dialogBuilder)
        13 -> LearnMoreDialog(dialogBuilder)
        27 -> LearnMoreDialog(dialogBuilder)
        15 -> {
            dialogBuilder.layoutId = R.layout.dialog_bank_linking_error
            dialogBuilder.terminalViewIds = listOf(R.id.button_close)
        }
        28 -> {
            // Only the consent dialog sets containerType; the error branches leave whatever value
            // the builder already holds.
            dialogBuilder.containerType = FragmentContainerType.DIALOG
            dialogBuilder.layoutId = R.layout.dialog_bank_connection_consent
            dialogBuilder.terminalViewIds = listOf(
                R.id.button_primary,
                R.id.button_secondary,
                R.id.button_tertiary
            )
        }
        else -> {
            dialogBuilder.containerType = FragmentContainerType.DIALOG
            dialogBuilder.layoutId = R.layout.dialog_bank_connection_consent
            dialogBuilder.terminalViewIds = listOf(
                R.id.button_primary,
                R.id.button_secondary,
                R.id.button_tertiary
            )
        }
    }

    /**
     * Id 18 hands the builder to OtherBankSubmissionAlert. Id 22 fills the title, the message and
     * the tertiary call to action with the instant-transfer-unsupported texts and the OK label,
     * and leaves the builder's other fields as they were.
     */
    fun configureAlertBuilder(alertBuilder: AlertBuilder) = when(id) {
        18 -> OtherBankSubmissionAlert(alertBuilder)
        22 -> {
            alertBuilder.title = StringResources.getString(R.string.bank_not_support_instant_transfer_title)
            alertBuilder.message = StringResources.getString(R.string.bank_not_support_instant_transfer_message)
            alertBuilder.tertiaryCta = StringResources.getString(R.string.button_ok)
        }

        else -> {
            alertBuilder.title = StringResources.getString(R.string.bank_not_support_instant_transfer_title)
            alertBuilder.message = StringResources.getString(R.string.bank_not_support_instant_transfer_message)
            alertBuilder.tertiaryCta = StringResources.getString(R.string.button_ok)
        }
    }
}
