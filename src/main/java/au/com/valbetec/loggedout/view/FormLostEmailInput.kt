package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import content.DialogContent
import app.screencontrol.AbstractSignUpBinding
import dialogs.showAlert
import app.profile.ScreenFlagButton
import flows.imeActions
import kotlinx.coroutines.flow.merge
import text.resText
import viewmodels.appViewModel
import views.clicks

internal class FormLostEmailInput : BaseScreenFragment<AbstractSignUpBinding, LoggedOutViewModel, LoggedOutViewModel.State>() {
  /**
   * The arguments are read lazily from the fragment's arguments, so they are only accessed once
   * onCreate uses them.
   */
  private val navArgs: FormLostEmailInputArgs by navArgs<FormLostEmailInputArgs>()

  /**
   * No handler is passed here, unlike the registration email screen.
   */
  override val components: List<DeferredBinder> =
      listOf(ResponseAlertDialog(), ScreenFlagButton(1))

  public override val layoutId: Int = au.com.valbetec.R.layout.form_content_fragment
  override fun onBindingCreated(binding: AbstractSignUpBinding) {
    binding.title.text = resText(R.string.forget_email_title)
    binding.subtitle.text = resText(R.string.forget_email_subtitle)
    binding.textInputLayout2.isVisible = false
    binding.primaryButton.text = resText(R.string.forget_email_cta)
    binding.secondaryButton.isVisible = false
    // This uses the forgot-email field, not inputEmail, so the login and registration email value
    // is left untouched.
    viewModel.state.inputForgotEmail.bind(binding.textInput, lifecycleScope)
    merge(
        binding.primaryButton.clicks(),
        binding.textInput.imeActions(),
    ).also {
      launchCollect(ConfirmEmailForgotHandler(this, null), it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The expired-link alert is shown on create, before the view is bound, when the navigation
    // argument asks for it.
    if(navArgs.showExpiredLinkError) {
      showAlert(Dialog.Alert.fromContent(DialogContent.EXPIRED_RESET_LINK).build(), childFragmentManager).also {
        collectFlow(it)
      }
    }
  }

  override val viewModel: LoggedOutViewModel by appViewModel<LoggedOutViewModel>()
  override val currentScreen: TypedIdentifiable = Screens.RECOVER_PASSWORD_EMAIL

}
