package au.com.valbetec.loggedout.view.emailregistration

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ContainerLayoutListener
import app.profile.ScreenFlagButton
import flows.addOnEditorOk
import app.screencontrol.AbstractSignUpPasswordBinding
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.flow2.BaseScreenFragment
import strings.linkChunks
import views.addOnClick

class EmailRegistrationFormEmail
    : BaseScreenFragment<AbstractSignUpPasswordBinding, EmailRegistrationViewModel, EmailRegistrationViewModel.State>() {

    override val viewModel: EmailRegistrationViewModel by activityViewModels()

    override val layoutId: Int =
        R.layout.form_email_login

    private val validator: PasswordValidator = PasswordValidator()

    override val currentScreen: Screens = Screens.BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_PASSWORD

    private val decorators: List<DeferredBinder> = listOf(
        ScreenFlagButton(),
        ResponseAlertDialog(userAlreadyExistsHandler = UserAlreadyExistsHandler(this)),
        ContainerLayoutListener(),
    )

    override fun getComponents(): List<DeferredBinder> {
        return decorators
    }

    // Sets up the email and password form: texts, the terms and privacy links, two-way input
    // binding, and the submit action.
    override fun onBindingCreated(
        binding: AbstractSignUpPasswordBinding,
    ) {
        val root = binding.root
        binding.title.text = root.context.getString(R.string.registration_email_email_title)
        val ctaText = root.context.getString(R.string.registration_email_email_cta)
        binding.primaryButton.text = ctaText
        binding.primaryButton.isVisible = true
        // Only the primary button is used on this screen.
        binding.secondaryButton.isVisible = false
        binding.footNoteContainer.isVisible = true
        val tou = root.context.getString(R.string.ad_terms_of_use)
        val pp = root.context.getString(R.string.ad_privacy_policy)
        val toUPP = root.context.getString(R.string.ad_tou_pp, tou, pp)
        binding.textTouPp.text = toUPP
        // tou and pp are substituted into toUPP, so both chunks appear verbatim in the text and
        // can be turned into link spans.
        val touPpSpan = binding.textTouPp.linkChunks(arrayOf<CharSequence>(tou, pp), false)
        lifecycleScope.launch(block = EmailRegistrationFormContinuation(touPpSpan, this@EmailRegistrationFormEmail))
        EmailRegistrationViewUtils.bindPasswordValidation(binding.textInput2, validator, binding.passwordRequirements)
        // The inputs are bound to the view model's state, so their values survive while the view
        // model lives.
        viewModel.state.inputEmail.attachTo(view = binding.textInput, scope = lifecycleScope)
        viewModel.state.inputPassword.attachTo(view = binding.textInput2, scope = lifecycleScope)
        // Tapping the button and pressing the keyboard action on the password field both run the
        // same validation.
        val sharedFlow = merge(
            binding.primaryButton.addOnClick(),
            binding.textInput2.addOnEditorOk(),
        )
        launch(
            ValidateEmailAndContinue(
                view = this,
                binding = binding,
            ),
            sharedFlow,
        )
        // The email field is focused first, since it comes before the password.
        binding.textInput.requestFocus()
    }
}
