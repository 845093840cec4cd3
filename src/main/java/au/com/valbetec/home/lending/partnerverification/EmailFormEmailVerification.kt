package au.com.valbetec.home.lending.partnerverification

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.flow3.ViewTargetBinder
import cashout.ScreenConfigLambda
import app.databinding2.FormBinding
import emailverification.EmailFormResendCoroutine
import emailverification.EmailFormSubmitCoroutine
import emailverification.EmailVerificationViewModel
import extensions.viewLifecycleScope
import flows.AnalyticsLogger
import resources.asText
import resources.formatText
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.ui.screen.ToolbarScreen
import viewmodel.fragmentViewModel
import views.clicks
import views.hideKeyboard

/**
 * Hosts the email code entry step. Validatable is satisfied by an isValid that never passes, so
 * this screen never reports itself as valid.
 */
class EmailFormEmailVerification :
  BaseScreenFragment<FormBinding, EmailVerificationViewModel, `EmailVerificationViewModel$State`>(),
  Validatable {

  override val components: List<DeferredBinder> =
    listOf(
      ToolbarScreen(),
      ViewTargetBinder(ScreenConfigLambda),
      ResponseAlertDialog(),
      ViewStateBinder(
        R.string.registration_email_verification_cta_2,
        R.plurals.email_verification_timeout,
        R.id.secondary_button
      )
    )

  override val layoutId = R.layout.form_verification_fragment
  /**
   * Set in onBindingCreated. Reading isValid before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var formBinding: FormBinding


  override val viewModel: EmailVerificationViewModel by fragmentViewModel()
  private val args: EmailFormEmailVerificationArgs by navArgs<EmailFormEmailVerificationArgs>()


  override fun onBindState(binding: FormBinding, state: `EmailVerificationViewModel$State`) {
    // Runs on every state emission, so the title always shows the current inputEmail value.
    binding.titleText.text = (R.string.registration_email_verification_subtitle).formatText(
      state.inputEmail.value
    )
  }

  override fun onBindingCreated(binding: FormBinding) {
    formBinding = binding
    // Called on each binding creation, so a recreated view repeats the call with the same nav
    // args.
    viewModel.verifyEmail(args.email, args.workflowId, args.componentId)
    binding.helperText.text = R.string.registration_email_verification_title.asText()
    binding.textInputLayout2.isVisible = false
    binding.primaryButton.text = R.string.registration_email_verification_cta.asText()
    binding.secondaryButton.text = (R.string.registration_email_verification_cta_2).formatText("")
    // bind inputs
    viewModel.state.inputVerificationCode.bind(binding.textInput, viewLifecycleScope)
    // The primary button and the keyboard editor action feed one stream, so both submit the same
    // way.
    launchCollect(
      EmailFormSubmitCoroutine(binding, this),
      AnalyticsLogger.merge(
        binding.primaryButton.clicks(),
        AnalyticsLogger.editorActions(binding.textInput),
      )
    )
    launchCollect(EmailFormResendCoroutine(this), binding.secondaryButton.clicks())
  }


  override val isValid: Boolean
    get() {
      // A side effect of reading the property; every read hides the keyboard before returning
      // false.
      formBinding.root.hideKeyboard()
      return false
    }
}
