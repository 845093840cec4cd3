/*
 * Runs the email-and-password log-in screen. onBindingCreated ties both inputs to view-model
 * state, sends button taps and the password field's keyboard action to handleEmailLoginTap, and
 * hands secondary-button clicks to a forgot-details collector. onBindState turns each state's
 * pending authentication error into dialog content, shows the alert and passes the user's answer
 * to AuthDialogResultHandler. A second-factor error instead sends the phone number to the injected
 * flutter utilities and shows no dialog.
 */
package au.com.valbetec.loggedout.view

import app.profile.ScreenFlagButton
import androidx.lifecycle.lifecycleScope
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.AlertFactory
import app.dialog2.showAlert
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpPasswordBinding
import viewevents.editorActions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.ui.screen.ContainerLayoutListener
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import viewevents.clicks
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.tracking.ActionNames

internal class FormEmailLogin : FormContentFragment<AbstractSignUpPasswordBinding, SignupViewModel, LoggedOutViewModel.State>() {

  override val decorators: List<DeferredBinder> =
      listOf(LoggedOutBinder(0), LoggedOutBinder(1), ScreenFlagButton(1), ContainerLayoutListener())

  public override val layoutId: Int = au.com.valbetec.R.layout.form_email_login

  override fun onBindState(binding: AbstractSignUpPasswordBinding, state: LoggedOutViewModel.State) {
    // The base binding runs first, and the error handling here adds to it.
    super.onBindState(binding, state)
    // Consumes the pending error so it is handled only once
    val exception = state.error.error?.get()
    // The four password-rule errors all map to one update-password dialog. A blocked log-in (the
    // rate limit's TooManyLogInAttempts) gets its own dialog. Any unlisted error gets the generic dialog.
    val content = when (exception) {
      is AuthenticationErrors.InvalidCredentials -> AuthenticationDialogContent.InvalidEmailLoginCredential
      is AuthenticationErrors.InvalidUser -> AuthenticationDialogContent.NonExistentEmailUser
      is AuthenticationErrors.TooManyLogInAttempts -> AuthenticationDialogContent.TooManyLoginAttempts
      is AuthenticationErrors.PasswordLengthViolated,
      is AuthenticationErrors.PasswordHasNoUpperCase,
      is AuthenticationErrors.MissingPasswordRequirements,
      is AuthenticationErrors.PasswordHasNoNumbers -> AuthenticationDialogContent.UpdatePasswordError
      is AuthenticationErrors.SecondFactorRequired -> {
        // Navigation happens right here, and returning null means the dialog block below is
        // skipped for this error.
        flutterUtils.navigateToLoginOtp(exception.phoneNumber)
        null
      }
      // Null when the state carries no error, or when it was already taken by an earlier bind.
      null -> null
      else -> AuthenticationDialogContent.GenericError
    }

    if (content != null) {
      // The alert is collected in the fragment's lifecycleScope. Each result reaches a handler
      // built with the same content, so the handler knows which dialog was answered.
      val alert = AlertFactory.toAlert(content)
      showAlert(
          alert,
          childFragmentManager
      ).onEach { AuthDialogResultHandler(content, this)(it) }
          .launchIn(lifecycleScope)
    }
  }

  override fun onBindingCreated(binding: AbstractSignUpPasswordBinding) {
    viewModel.state.inputEmail.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
    viewModel.state.inputPassword.bindTo(binding.textInput2, viewLifecycleOwner.lifecycleScope)
    merge(
        binding.primaryButton.clicks(),
        binding.textInput2.editorActions(),
    ).also {
      // The event value is ignored, and the binding is passed so the handler can read the current
      // fields.
      launchCollect({ _: Any -> handleEmailLoginTap(binding) }, it)
    }
    collectFlowWithCollector(ForgotDetailsTapCoroutine(this, null), binding.secondaryButton.clicks())
  }

  override val viewModel: SignupViewModel by assistedViewModel()

  override val currentScreen: TypedIdentifiable = Screens.LOGIN_WITH_EMAIL

  /**
   * Resolved lazily through Koin under the bank_sync qualifier, so lookup happens on first use in
   * the second-factor branch.
   */
  private val flutterUtils: IFlutterUtils by inject(named("bank_sync"))

}
