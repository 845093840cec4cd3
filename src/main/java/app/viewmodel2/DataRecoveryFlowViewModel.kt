package app.viewmodel2

import android.app.Activity
import appstartup.StartupHandler as StartupManager
import app.state.Indeterminate
import au.com.valbetec.data.model.Email
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.commonviews.dynamicFormDirection
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.commonviews.services.DataRecoveryService
import au.com.valbetec.commonviews.verificationDirection
import au.com.valbetec.network.api.UnauthenticatedLoginService
import form.AppConfig
import kotlinx.coroutines.Deferred
import app.state2.BaseViewModel
import app.navigation.NavigationDispatcher
import org.koin.core.component.get
import org.koin.core.component.inject
import au.com.valbetec.arch.auth.AuthenticationManager
import app.state.ConnectionResult
import au.com.valbetec.commonviews.forms.view.isEmailValidation
import au.com.valbetec.commonviews.forms.view.isPhoneValidation
import tasks.TaskQueue
import tasks.runSuspend
import userdata.FeatureFlags
import userdata.LegacyUserDetails
import app.auth.session.UserPreferences as SessionStore
import app.auth.session.UserRepository

/**
 * Drives the data recovery flow: each step sets currentMilestone in the state and then navigates
 * to that milestone's screen.
 */
class DataRecoveryFlowViewModel(initialState: DataRecoveryViewModel.State) :
  BaseViewModel<DataRecoveryViewModel.State>(initialState) {
  val userRepo: UserRepository by inject()
  val legacyDetails: LegacyUserDetails by inject()
  val featureFlags: FeatureFlags by inject()
  val dataRecoveryService: DataRecoveryService by inject()
  val loginService: UnauthenticatedLoginService by inject()
  val sessionStore: SessionStore by inject()
  val navigator: NavigationDispatcher by inject()
  val startupManager: StartupManager by inject()
  val authenticationManager: Lazy<AuthenticationManager> = inject()

  private var primaryBusy = false
  private var alertBusy = false

  val primaryQueue = TaskQueue { busy: Boolean ->
    primaryBusy = busy
    setState { copy(loading = Indeterminate(busy || alertBusy)) }
  }
  /**
   * Shares the loading field with primaryQueue; it shows busy while either queue has a task.
   */
  val alertQueue = TaskQueue { busy: Boolean ->
    alertBusy = busy
    setState { copy(loading = Indeterminate(busy || primaryBusy)) }
  }

  /**
   * Only the three form-based milestones have a form; any other milestone gives null.
   */
  val DataRecoveryMilestone.legacyForm: AppConfig?
    get() = when (this) {
      DataRecoveryMilestone.LEGACY_PERSON_NAME -> state.legacyPersonNameForm
      DataRecoveryMilestone.LEGACY_MOBILE_NUMBER -> state.legacyPhoneNumberForm
      DataRecoveryMilestone.RESET_PHONE_NUMBER -> state.resetPhoneNumberForm
      else -> null
    }

  /** The flow's start (the container calls it, again when it is recreated): the forms of what is missing, then the landing step; once. */
  suspend fun start() {
    if (state.currentMilestone != null) return
    enqueue(primaryQueue, buildRecoverySteps(this)).await()
    val email = userRepo.userDetail(false).email
    setState { copy(email = Email(email), currentMilestone = DataRecoveryMilestone.LANDING) }
  }

  /**
   * The landing step moves on by itself (DataRecoveryLandingObserver); the e-mail step has its code
   * sent, unless it was (a recreated container sees its step again); the others wait for their screen.
   */
  suspend fun onMilestoneChanged(milestone: DataRecoveryMilestone?) {
    if (milestone == DataRecoveryMilestone.LANDING) advance(milestone)
    if (milestone == DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION && !state.emailCodeRequested) resendCode()
  }

  /** The code screen's code: checked for its step, which moves on once the code is taken. */
  suspend fun submitCode(code: String) {
    val milestone = state.currentMilestone ?: return
    val verified = when {
      milestone.isEmailValidation -> verifyEmailCode(code).await()
      milestone.isPhoneValidation -> verifyPhoneCode(code).await()
      else -> false
    }
    if (verified) advance(milestone)
  }

  /** A new code (the new number's SMS, sent as its screen first sent it, else an e-mail code), and the screen's resend countdown from now; true when it was sent. */
  suspend fun resendCode(activity: Activity? = null): Boolean {
    val sent = enqueue(primaryQueue) {
      if (activity != null && state.currentMilestone?.isPhoneValidation == true) FetchPhoneCredentials(this@DataRecoveryFlowViewModel, activity)()
      else requestEmailCode(this@DataRecoveryFlowViewModel)()
    }.await()
    if (sent) setState { copy(timer = ConnectionResult(System.currentTimeMillis())) }
    return sent
  }

  /** Hands a code the phone read from the SMS by itself to the code screen (VerificationCodeBinder), through PhoneFlowLambda. */
  suspend fun listenForAutoRetrievedCode() = runSuspend(PhoneFlowLambda(this, null))

  suspend fun advance(milestone: DataRecoveryMilestone) {
    when (milestone) {
      DataRecoveryMilestone.LEGACY_PERSON_NAME -> {
        // The mobile step follows the name step only if its form was built; otherwise the flow
        // hands back to the startup checks.
        if (state.legacyPhoneNumberForm != null) {
          showLegacyMobile()
        } else {
          enqueue(primaryQueue, runStartupCheck(this))
        }
      }
      DataRecoveryMilestone.LEGACY_MOBILE_NUMBER -> enqueue(primaryQueue, runStartupCheck(this))
      DataRecoveryMilestone.RESET_PHONE_NUMBER -> {
        // A confirmed phone reset is always followed by code validation of the new number.
        setState { copy(currentMilestone = DataRecoveryMilestone.PHONE_NUMBER_VALIDATION) }
        navigator.navigate(NavInstruction.To(verificationDirection(DataRecoveryMilestone.PHONE_NUMBER_VALIDATION)))
      }
      DataRecoveryMilestone.LANDING,
      DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION,
      DataRecoveryMilestone.PHONE_NUMBER_VALIDATION -> {
        // only the landing step may first require the legacy e-mail to be verified
        if (milestone == DataRecoveryMilestone.LANDING && isLegacyDataMissing()) {
          setState { copy(currentMilestone = DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION) }
          navigator.navigate(NavInstruction.To(verificationDirection(DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION)))
          return
        }
        // a verified new phone number ends the flow with the startup checks
        if (milestone == DataRecoveryMilestone.PHONE_NUMBER_VALIDATION) {
          enqueue(primaryQueue, runStartupCheck(this))
          return
        }
        // Order of precedence: phone reset, then legacy name, then legacy mobile, then the startup
        // checks. With the flag on, the name and mobile forms are never reached from here.
        if (featureFlags.isPhoneNumberResetEnabled) {
          setState { copy(currentMilestone = DataRecoveryMilestone.RESET_PHONE_NUMBER) }
          navigator.navigate(NavInstruction.To(dynamicFormDirection(DataRecoveryMilestone.RESET_PHONE_NUMBER)))
        } else if (state.legacyPersonNameForm != null) {
          setState { copy(currentMilestone = DataRecoveryMilestone.LEGACY_PERSON_NAME) }
          navigator.navigate(NavInstruction.To(dynamicFormDirection(DataRecoveryMilestone.LEGACY_PERSON_NAME)))
        } else if (state.legacyPhoneNumberForm != null) {
          showLegacyMobile()
        } else {
          enqueue(primaryQueue, runStartupCheck(this))
        }
      }
      else -> Unit
    }
  }

  fun showLegacyMobile() {
    setState { copy(currentMilestone = DataRecoveryMilestone.LEGACY_MOBILE_NUMBER) }
    navigator.navigate(NavInstruction.To(dynamicFormDirection(DataRecoveryMilestone.LEGACY_MOBILE_NUMBER)))
  }

  // validates the milestone's form and, when every field is valid, submits it and reports the result
  suspend fun DataRecoveryMilestone.submitFormIfValid(): Boolean {
    // A form with any invalid field is not submitted, and neither is a missing form; both give
    // false.
    val formState = legacyForm?.takeIf { form -> form.fields.all { it.isValid() } }

    return formState?.let { form ->
      enqueue(primaryQueue) { form.submit() }.await()
    } ?: false
  }

  suspend fun isLegacyDataMissing(): Boolean {
    val hasLegacyEmail = legacyDetails.hasLegacyEmail
    // Fetches the user detail on every call, so the answer follows the latest e-mail verification.
    val emailVerified = userRepo.userDetail().emailVerified
    return hasLegacyEmail && !emailVerified
  }

  fun verifyEmailCode(verificationCode: String): Deferred<Boolean> =
    enqueue(primaryQueue) { dataRecoveryService.verifyEmailCode(verificationCode) }

  fun verifyPhoneCode(verificationCode: String): Deferred<Boolean> =
    enqueue(primaryQueue) { dataRecoveryService.verifyPhoneCode(verificationCode) }

  /**
   * Runs on alertQueue rather than primaryQueue.
   */
  fun shouldShowLegacyAlert(): Deferred<Boolean> =
    enqueue(alertQueue) { isLegacyDataMissing() }
}
