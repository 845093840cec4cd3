package au.com.valbetec.loggedout.view

import androidx.lifecycle.lifecycleScope
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpPasswordBinding
import dialogs.showAlert
import app.profile.ScreenFlagButton
import flows.imeActions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import app.ui.screen.ContainerLayoutListener
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import viewmodels.appViewModel
import views.clicks

internal class FormEmailLogin : BaseScreenFragment<AbstractSignUpPasswordBinding, LoggedOutViewModel, LoggedOutViewModel.State>() {

  override val components: List<DeferredBinder> =
      listOf(LoggedOutBinder(0), LoggedOutBinder(1), ScreenFlagButton(1), ContainerLayoutListener())

  public override val layoutId: Int = au.com.valbetec.R.layout.form_email_login

  /**
   * Super runs first, so base state binding is applied before any error dialog is shown.
   */
  override fun onBindState(binding: AbstractSignUpPasswordBinding, state: LoggedOutViewModel.State) {
    super.onBindState(binding, state)
    // Consumes the pending error so it is handled only once
    val exception = state.error.error?.get()
    // The four password-rule errors all map to one update-password dialog. Any unlisted error gets
    // the generic dialog.
    val content = when (exception) {
      is AuthenticationErrors.InvalidCredentials -> AuthenticationDialogContent.InvalidEmailLoginCredential
      is AuthenticationErrors.InvalidUser -> AuthenticationDialogContent.NonExistentEmailUser
      is AuthenticationErrors.PasswordLengthViolated,
      is AuthenticationErrors.PasswordHasNoUpperCase,
      is AuthenticationErrors.MissingPasswordRequirements,
      is AuthenticationErrors.PasswordHasNoNumbers -> AuthenticationDialogContent.UpdatePasswordError
      is AuthenticationErrors.SecondFactorRequired -> {
        // A second-factor error opens the OTP login with the phone number and shows no dialog.
        flutterUtils.navigateToLoginOtp(exception.phoneNumber)
        null
      }
      // No pending error, so nothing is shown.
      null -> null
      else -> AuthenticationDialogContent.GenericError
    }

    if (content != null) {
      val alert = Dialog.Alert.fromAuthContent(content)
      // The handler gets the same content, so it can tell which dialog produced the result.
      // Collection stops with the fragment's lifecycleScope.
      showAlert(
          alert,
          childFragmentManager
      ).onEach(AuthDialogResultHandler(content, this, null))
          .launchIn(lifecycleScope)
    }
  }

  override fun onBindingCreated(binding: AbstractSignUpPasswordBinding) {
    viewModel.state.inputEmail.bind(binding.textInput, lifecycleScope)
    viewModel.state.inputPassword.bind(binding.textInput2, lifecycleScope)
    // The keyboard action comes from the password field, so submitting from it logs in just like
    // the button.
    merge(
        binding.primaryButton.clicks(),
        binding.textInput2.imeActions(),
    ).also {
      launchCollect(EmailLoginTapHandler(this, binding, null), it)
    }
    launchCollect(ForgotDetailsTapCoroutine(this, null), binding.secondaryButton.clicks())
  }

  override val viewModel: LoggedOutViewModel by appViewModel<LoggedOutViewModel>()

  override val currentScreen: TypedIdentifiable = Screens.LOGIN_WITH_EMAIL

  /**
   * The "bank_sync" qualifier selects which IFlutterUtils binding is injected. It is resolved
   * lazily on first use.
   */
  private val flutterUtils: IFlutterUtils by inject(named("bank_sync"))

}
