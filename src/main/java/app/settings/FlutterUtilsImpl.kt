/*
 * Implements IFlutterUtils on top of a p_2 bridge channel. Navigation calls build a route string
 * and go through openRoute, which records the route and posts a setRoute call onto the main
 * looper. Query calls switch to Dispatchers.Main and suspend on small helper classes, each of
 * which wraps one bridge.a call in a continuation. initMethodChannelObservers starts long-running
 * collectors in the supplied scope that pass event streams on to helper functions along with the
 * same channel.
 */
package app.settings

import app.binding.AnalyticsHolder as FlutterAnalyticManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.fluttermodulehandler.FlutterWorkflow
import au.com.valbetec.loggedout.FilteredEventFlow
import au.com.valbetec.models.FlutterAuthData
import au.com.valbetec.arch.auth.AuthenticationManager
import callbacks.BridgeErrorCallback
import com.google.gson.Gson
import app.callback.ConfigStore as AppConfigurationRepository
import app.common.error.GlobalEventBus
import extensions.isPromptEnabled
import fallbacks.NotImplementedAction
import flutterevents.FlutterEventBus
import handlers.CoroutineErrorHandler
import app.bridge2.o_2
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.auth.session.PlayerControls as AppStatePreference
import app.auth.session.TrackingDispatcher as IntercomInteractor
import app.auth.session.UserPreferences as UserPreference
import app.bridge2.p_2
import androidx.core.app.NotificationManagerCompat
import au.com.melnorel.flutterutils.LoanApplication
import au.com.melnorel.flutterutils.LoanApplicationDetail

/**
 * Every collector runs in scope, so cancelling that scope is what stops them.
 */
class FlutterUtilsImpl(
    private val context: Context,
    private val userPreference: UserPreference,
    private val flutterAnalyticManager: FlutterAnalyticManager,
    private val intercomInteractor: IntercomInteractor,
    private val intent: Intent,
    private val scope: CoroutineScope,
    val authenticationManager: AuthenticationManager,
    private val appStatePreference: AppStatePreference,
    private val globalEventBus: GlobalEventBus,
    val bridgeMethodChannel: p_2,
    appConfigurationRepository: AppConfigurationRepository,
    val gson: Gson
) : IFlutterUtils {

    /**
     * Holds the last route name given to openRoute and stays empty until the first call.
     */
    private var route: String = ""
    val pendingActions = PendingActionQueue()

    /**
     * The route field changes at once, while the setRoute call itself is only queued; the
     * metadata, null for plain routes, travels with WorkflowCallback rather than in the bridge
     * argument.
     */
    fun openRoute(routeName: String, metadata: FlutterWorkflow?) {
        this.route = routeName
        postToBridge(
            bridgeMethodChannel,
            "setRoute",
            routeName,
            WorkflowCallback(metadata, this),
            BridgeErrorCallback.DEFAULT,
            NotImplementedAction("setRoute", 2)
        )
    }

    override fun cdrBankRenewFlow(institutionId: String) {
        // For example, institutionId "abc" gives "/cdr_bank_renew?institutionId=abc"; the id is
        // inserted without encoding.
        openRoute("/cdr_bank_renew?institutionId=$institutionId", null)
    }

    override suspend fun getLoanApplicationInformation(): LoanApplicationDetail? {
        // Switches to Main so the bridge is called on the main thread whatever dispatcher the
        // caller uses. A null answer (no application) gives null.
        return withContext(Dispatchers.Main) {
            bridgeMethodChannel.loanInfoCoroutine(this@FlutterUtilsImpl)
        }
    }

    override suspend fun getLoanApplications(): List<LoanApplication> {
        return withContext(Dispatchers.Main) {
            // The Gson result is cast without checking its elements, and a null from fetch, as for
            // a JSON "null" answer, makes this cast throw.
            LoanApplicationsFetcher(bridgeMethodChannel).fetch() as List<LoanApplication>
        }
    }

    /**
     * Each call launches ten coroutines, nine of them collectors; a second call adds another set,
     * so each event would then reach its helper twice.
     */
    override fun initMethodChannelObservers() {
        // Only this launch gets CoroutineErrorHandler(2) in its context, and the initial-state
        // request goes to pendingActions instead of being called directly.
        scope.launch(context = CoroutineErrorHandler(2)) {
            pendingActions.enqueue {
                getInitalState(bridgeMethodChannel)
            }
        }

        scope.launch {
            // This stream comes from globalEventBus, while the collectors below read
            // FlutterEventBus, each with its own number passed to FilteredEventFlow.
            FilteredEventFlow(globalEventBus.getEvents(), 17).collect {
                setLoggedInFlag(bridgeMethodChannel)
            }
        }

        // Inside apply, this@apply is the FlutterEventBus instance, which some helpers receive
        // alongside the channel.
        FlutterEventBus.getInstance().apply {
            scope.launch {
                FilteredEventFlow(events, 9).collect {
                    showGenericError(bridgeMethodChannel, this@apply)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 10).collect {
                    navigateToRegistrationCreatePassword(bridgeMethodChannel)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 11).collect {
                    navigateToLoginOtp(bridgeMethodChannel)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 12).collect {
                    navigateToLoginCreatePinCopy(bridgeMethodChannel)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 13).collect {
                    navigateToWithoutLoggingIn(bridgeMethodChannel, this@FlutterUtilsImpl)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 14).collect {
                    // navigateToLogin gets only the event bus, not the channel.
                    navigateToLogin(this@apply)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 15).collect {
                    navigateToRegistration(bridgeMethodChannel, this@apply)
                }
            }

            scope.launch {
                FilteredEventFlow(events, 16).collect {
                    sendResetOtp(bridgeMethodChannel, this@apply)
                }
            }
        }

    }

    override suspend fun isUserEligibleForProduct(product: String): Boolean {
        return withContext(Dispatchers.Main) {
            // The result is false when the bridge answer is null or any text other than "true",
            // ignoring case.
            ProductEligibilityCheck(bridgeMethodChannel, product).check()
        }
    }

    override fun navigateToLoginOtp(phoneNumber: String) {
        // A raw "+" in a query string is commonly read as a space, so it becomes %2B: "+15550100"
        // gives mobileNumber=%2B15550100, and other characters pass unchanged.
        openRoute("/multifactor_otp?mobileNumber=" + phoneNumber.replace("+", "%2B"), null)
    }

    override fun navigateToSignLoanAgreement(loanApplicationId: String, amount: Int

    ) {
        // For example, "L1" and 500 give "/loan_agreement_screen?loanId=L1&amount=500".
        openRoute("/loan_agreement_screen?loanId=$loanApplicationId&amount=$amount", null)
    }

    override fun openManageBankConnection() {
        openRoute("/manage_bank_connection", null)
    }

    override fun resumeOriginationFlow() {
        openRoute("/longer_loan_initial_screen", null)
    }

    override fun runFlutter() {
        // Starting an activity from a non-activity Context needs FLAG_ACTIVITY_NEW_TASK, and this
        // assignment replaces any flags the shared intent already had.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun startBankReconnect() {
        // The three bank sync starters share /bank_sync_entry and differ only in the workflow
        // enum; only the primary reconnect carries an institution id.
        openRoute(
            routeName = "/bank_sync_entry",
            metadata = FlutterWorkflow(FlutterWorkflow.FlutterWorkflowEnum.BANKRECONNECT, null)
        )
    }

    override fun startMultipleBankSync() {
        openRoute(
            routeName = "/bank_sync_entry",
            metadata = FlutterWorkflow(FlutterWorkflow.FlutterWorkflowEnum.MBS, null)
        )
    }

    override fun startOriginationFlow() {
        openRoute("/longer_loan_nudge_screen", null)
    }

    override fun startPrimaryBankReconnect(institutionId: String) {
        openRoute(
            routeName = "/bank_sync_entry",
            metadata = FlutterWorkflow(FlutterWorkflow.FlutterWorkflowEnum.PRIMARYBANKRECONNECT, institutionId)
        )
    }

    override suspend fun updateEmailVerifiedStatus() {
        withContext(Dispatchers.Main) {
            // Returns only once the continuation inside UpdateEmailVerifiedStatus is resumed.
            UpdateEmailVerifiedStatus(bridgeMethodChannel).updateEmailVerifiedStatus()
        }
    }

    companion object {
        /**
         * Wraps three plain callbacks in an o_2 object so callers need not implement it; default
         * runs when c is called.
         */
        fun postToBridge(
            channel: p_2,
            methodName: String,
            argument: Any?,
            successCallback: Function1<*, *>,
            errorCallback: BridgeErrorCallback,
            default: Function0<*>
        ) {
            // Posting to the main looper lets this be called from any thread, but the bridge call
            // runs after this returns.
            Handler(Looper.getMainLooper()).post {
                channel.a(methodName, argument, object : o_2 {
                    // The cast is unchecked, so a result of a type that successCallback does not
                    // accept fails only when the callback runs.
                    override fun b(result: Any?) { (successCallback as (Any?) -> Unit)(result) }
                    override fun c() { default() }
                    // The argument order changes here: d takes error first, but errorCallback
                    // receives errorCode, errorMessage and then error.
                    override fun d(error: Any?, errorCode: String, errorMessage: String?) = errorCallback(errorCode, errorMessage, error)
                })
            }
        }

        /**
         * The prompt flag is true only when notifications are off and isPromptEnabled holds.
         */
        fun createAuthData(flutterUtilsImpl: FlutterUtilsImpl): FlutterAuthData {
            val u = flutterUtilsImpl.userPreference
            // A new FlutterAuthData is built on every call and areNotificationsEnabled is queried
            // each time, so notifications turned on in the meantime make the prompt flag false.
            return FlutterAuthData(
                userId = u.userId, userEmail = u.emailAddress,
                firstName = u.firstName,
                lastName = u.lastName,
                shouldAskNotificationPermission = !NotificationManagerCompat.from(flutterUtilsImpl.context).areNotificationsEnabled() && isPromptEnabled(flutterUtilsImpl.appStatePreference),
                isEmailVerified = u.emailVerified,
                isMobileVerified = u.isPhoneVerified
            )
        }
    }
}
