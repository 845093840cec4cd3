/*
 * Drives a debug bank-linking flow and resolves its collaborators lazily through
 * DependencyProvider. When a stored access token exists it restores the login stage. Linking runs
 * a token fetch, a provider connect and a job registration in sequence, publishing a progress
 * stage before each one. It also fills the form store with fixed test identity and address data,
 * and can relaunch the app's own default activity, ending the process.
 */
package app.debug

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.auth.session.UserPreferences
import app.state2.BaseViewModel
import app.viewmodel2.ReducerLambda
import au.com.valbetec.data.model.api.request.SendJobIdRequest
import au.com.valbetec.data.model.api.request.debug.HooliBasiqRequest
import au.com.valbetec.debug.api.DebugBasiqService
import au.com.valbetec.debug.api.DebugService
import au.com.valbetec.debug.view.DebugViewModelState
import au.com.valbetec.debug.view.DebugViewModelLoginStage
import bank.linking.DependencyProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BankLinkViewModel(initialState: DebugViewModelState) : BaseViewModel<DebugViewModelState>(initialState) {

    /**
     * Created on first use under a lock; the init block reads it, so it is resolved while the view
     * model is being constructed.
     */
    val form: UserPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 22).invoke() as UserPreferences
    }

    @JvmField
    val debugLoader = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 23).invoke()
    }

    val debugService: DebugService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 24).invoke() as DebugService
    }

    @JvmField
    val debugApi = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 25).invoke()
    }

    private val basiqService: DebugBasiqService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 26).invoke() as DebugBasiqService
    }

    @JvmField
    val debugPrefs = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyProvider(this, null, 27).invoke()
    }

    init {
        // Only a non-null, non-empty stored access token moves the state to the login stage;
        // otherwise the initial state is kept.
        if (!form.getAccessToken().isNullOrEmpty()) {
            @Suppress("UNCHECKED_CAST")
            setState(ReducerLambda.loginStageSetter as DebugViewModelState.() -> DebugViewModelState)
        }
        // The startup task puts the stored API URL into the URL input.
        scope.launch { InputUpdateJob(this@BankLinkViewModel).update() }
    }

    /**
     * Runs three network steps in order and publishes stages at 0.6, 0.7 and 0.8 progress. Any
     * failure is thrown to the caller, and credentials stored in step one stay in the form even if
     * a later step fails.
     */
    suspend fun linkBank() {
        showStage(DebugViewModelLoginStage.LINKING_BANK_1, 0.6f)
        val request = HooliBasiqRequest()
        // A null response fails here with NullPointerException, before anything is stored.
        val tokenResponse = debugService.getAppToken()!!
        form.setToken(tokenResponse.token)
        form.setUserId(tokenResponse.userId)
        form.setBasiqToken(tokenResponse.basiqToken)
        showStage(DebugViewModelLoginStage.LINKING_BANK_2, 0.7f)
        // The provider's address for a new connection is the token's connection reference; the
        // basiq client sends the token itself.
        val connect = basiqService.connect(tokenResponse.connectionReference.orEmpty(), request)!!
        showStage(DebugViewModelLoginStage.LINKING_BANK_3, 0.8f)
        // Registers the job id returned by connect together with the request's detail id; a
        // non-successful response ends the flow with IllegalStateException.
        val start = debugService.sendJobId(
            SendJobIdRequest(connect.jobId, request.details.id)
        )
        if (!start.isSuccessful) throw IllegalStateException("Failed bank linking")
    }

    /**
     * Picks the first ACTION_MAIN/DEFAULT activity in this package and starts it as a fresh task
     * that clears the old one, then exits the process with status 0. If no activity of this
     * package matches, it throws.
     */
    fun restartApp(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val packageName = context.packageName
        val packageManager = context.packageManager
        for (info in packageManager.queryIntentActivities(intent, 0)) {
            val activityInfo = info.activityInfo
            if (activityInfo.packageName == packageName) {
                intent.component = ComponentName(packageName, activityInfo.name)
                context.startActivity(intent)
                Runtime.getRuntime().exit(0)
                return
            }
        }
        throw IllegalStateException("No default intent found")
    }

    fun fillTestData() {
        form.setEmploymentType("Fulltime")
        form.setEmployerName("Acme Corp")
        form.setOccupation("Other")
        form.markPrefilled()
        form.setDocumentStateName("Victoria")
        form.setDocumentState("VIC")
        form.setDocumentNumber("283229690")

        // Expiry is one year from now, rendered in UTC with a literal Z suffix, so the string
        // shows UTC time whatever the device zone is.
        val expiryFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        expiryFormat.timeZone = TimeZone.getTimeZone("UTC")
        val expiry = Calendar.getInstance()
        expiry.add(Calendar.YEAR, 1)

        form.setDocumentExpiry(expiryFormat.format(expiry.time))
        form.setFirstName("James")
        form.setMiddleName("A")
        form.setLastName("Testone")
        val birthDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val birthDate = Calendar.getInstance()
        // Year 1950 with day-of-year 1 gives 1 January 1950; the current time of day is kept but
        // dropped by the date-only format, giving 1950-01-01.
        birthDate[Calendar.YEAR] = 1950
        birthDate[Calendar.DAY_OF_YEAR] = 1
        form.setDateOfBirth(birthDateFormat.format(birthDate.time))
        form.setUnitNumber("1")
        form.setStreetNumber("12")
        form.setStreetName("Sample")
        form.setStreetType("Street")
        form.setSuburb("Springfield")
        form.setAddressState("VIC")
        form.setPostcode("3000")
    }

    /**
     * Fire-and-forget: the stage update runs in its own coroutine, so linkBank continues without
     * waiting for it.
     */
    fun showStage(loginStage: DebugViewModelLoginStage, progress: Float) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ShowLoginStageCoroutine(this, loginStage, progress, null) as suspend CoroutineScope.() -> Unit)
    }
}
