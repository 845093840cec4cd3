/*
 * A screen that asks the user for an email verification code. When the binding is created, it
 * starts verification with the navigation arguments, sets the fixed texts and hides the input
 * layout. It then ties the code field to the view model's state and starts two coroutine
 * collectors. A primary button click or a keyboard editor action runs EmailFormSubmitCoroutine,
 * and a secondary button click runs ConfirmAlertCoroutine. Each state bind rewrites the title with
 * the state's email.
 */
package au.com.valbetec.home.lending.partnerverification

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.flow3.ViewTargetBinder
import app.databinding2.FormBinding
import emailverification.ConfirmAlertCoroutine
import emailverification.EmailFormSubmitCoroutine
import emailverification.EmailVerificationViewModel
import androidx.lifecycle.lifecycleScope
import app.core.ViewUtils
import kotlinx.coroutines.flow.merge
import resources.StringResources
import strings.textOf
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.ui.screen.ToolbarScreen
import app.flow2.fragmentViewModel
import viewevents.clicks
import viewevents.editorActions

class EmailFormEmailVerification :
  BaseScreenFragment<FormBinding, EmailVerificationViewModel, `EmailVerificationViewModel$State`>(),
  Validatable {

  override val components: List<DeferredBinder> =
    listOf(
      ToolbarScreen(),
      // ScreenConfigLambda's target for this screen's loading, the primary button: disabled while it loads (as
      // ScreenFlagButton)
      ViewTargetBinder({ null }, affectedViewId = listOf(R.id.primary_button)),
      ResponseAlertDialog(),
      ViewStateBinder(
        R.string.registration_email_verification_cta_2,
        R.plurals.email_verification_timeout,
        R.id.secondary_button
      )
    )

  override val layoutId = R.layout.form_verification_fragment
  /**
   * Set in onBindingCreated and read in isValid, so calling isValid before the binding exists
   * throws UninitializedPropertyAccessException.
   */
  lateinit var formBinding: FormBinding


  override val viewModel: EmailVerificationViewModel by fragmentViewModel()
  /**
   * Built lazily from the fragment's arguments Bundle, so a missing or null argument only fails
   * here on first access.
   */
  private val args: EmailFormEmailVerificationArgs by navArgs<EmailFormEmailVerificationArgs>()


  /**
   * Runs on every state bind, so the subtitle follows the current inputEmail value rather than the
   * navigation argument.
   */
  override fun onBindState(binding: FormBinding, state: `EmailVerificationViewModel$State`) {
    binding.titleText.text = StringResources.getFormattedString(R.string.registration_email_verification_subtitle,
      state.inputEmail.value
    )
  }

  override fun onBindingCreated(binding: FormBinding) {
    formBinding = binding
    // Uses the navigation arguments, so args are first read here.
    viewModel.verifyEmail(args.email, args.workflowId, args.componentId)
    binding.helperText.text = textOf(R.string.registration_email_verification_title)
    binding.inputLayout.isVisible = false
    binding.primaryButton.text = textOf(R.string.registration_email_verification_cta)
    binding.secondaryButton.text = StringResources.getFormattedString(R.string.registration_email_verification_cta_2, "")
    // bind inputs
    viewModel.state.inputVerificationCode.bindTo(binding.inputField, viewLifecycleOwner.lifecycleScope)
    // Merging the two streams lets either the button or the keyboard's action key submit, and the
    // lambda ignores the emitted value.
    launchCollect(
      { _: Any -> EmailFormSubmitCoroutine(binding) },
      merge(
        binding.primaryButton.clicks(),
        binding.inputField.editorActions(),
      )
    )
    launchCollect({ _: Unit -> ConfirmAlertCoroutine() }, binding.secondaryButton.clicks())
  }


  override fun isValid(): Boolean {
      // Hides the keyboard from the form's root view before the check result is returned.
      ViewUtils.hideKeyboard(formBinding.root)
      return false
  }
}
