/*
 * Shows the forgotten-password email step on the shared form layout. It binds the state's
 * forgot-email input to the text field and sends button taps and keyboard actions to
 * handleConfirmEmailForgot. A navigation argument, checked in onCreate, decides whether an
 * expired-link alert is shown first. Unlike the sign-up email form, its response alert decorator
 * is built without a handler.
 */
package au.com.valbetec.loggedout.view

import app.profile.ScreenFlagButton
import app.dialog2.showAlert
import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.view.Dialog
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import kotlinx.coroutines.flow.merge
import strings.textOf as resText
import viewevents.clicks
import viewevents.editorActions

internal class FormLostEmailInput : FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {
  /**
   * Read lazily from the fragment's arguments on first access, which happens in onCreate.
   */
  private val navArgs: FormLostEmailInputArgs by navArgs<FormLostEmailInputArgs>()

  override val decorators: List<DeferredBinder> = listOf(ResponseAlertDialog(), ScreenFlagButton(1))

  public override val layoutId: Int = au.com.valbetec.R.layout.form_content_fragment
  override fun onBindingCreated(binding: AbstractSignUpBinding) {
    binding.title.text = resText(R.string.forget_email_title)
    binding.subtitle.text = resText(R.string.forget_email_subtitle)
    binding.textInputLayout2.isVisible = false
    binding.primaryButton.text = resText(R.string.forget_email_cta)
    binding.secondaryButton.isVisible = false
    // inputForgotEmail is a different state field from the inputEmail bound by the sign-up and
    // log-in forms, so text typed here stays apart from theirs.
    viewModel.state.inputForgotEmail.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
    merge(
        binding.primaryButton.clicks(),
        binding.textInput.editorActions(),
    ).also {
      // The merged event value is ignored, and both sources trigger the same confirmation.
      launchCollect({ _: Any -> handleConfirmEmailForgot() }, it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The expired-link alert is shown on create, before the view is bound, when the navigation
    // argument asks for it (DialogContent.EXPIRED_RESET_LINK: ViewStateReducer.resetPasswordFailDialog,
    // the counterpart of the lost-number form's forgetMobileFailDialog).
    if (navArgs.showExpiredLinkError) {
      // The alert is built from ViewStateReducer's content through the Dialog builder. Its result
      // flow is only collected, and no handler acts on the answer.
      collectFlow(showAlert(Dialog.Alert.buildAlert(ViewStateReducer.resetPasswordFailDialog).build(), childFragmentManager))
    }
  }

  override val viewModel: SignupViewModel by assistedViewModel()
  override val currentScreen: TypedIdentifiable = Screens.RECOVER_PASSWORD_EMAIL

}
