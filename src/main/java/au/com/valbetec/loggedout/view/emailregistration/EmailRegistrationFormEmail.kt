package au.com.valbetec.loggedout.view.emailregistration

import app.flow2.activityViewModel
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import app.emailregistration.EmailRegistrationViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import app.flow3.DeferredBinder
import app.ui.screen.ContainerLayoutListener
import app.profile.ScreenFlagButton
import viewevents.editorActions
import app.screencontrol.AbstractSignUpPasswordBinding
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import app.flow2.BaseScreenFragment
import text.linkClicks
import viewevents.clicks

class EmailRegistrationFormEmail
    : BaseScreenFragment<AbstractSignUpPasswordBinding, EmailRegistrationViewModel, State>() {

    override val viewModel: EmailRegistrationViewModel by activityViewModel()

    override val layoutId: Int =
        R.layout.form_email_login

    val validator: PasswordValidator = PasswordValidator()

    override val currentScreen: Screens = Screens.BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_PASSWORD

    private val decorators: List<DeferredBinder> = listOf(
        ScreenFlagButton(0),
        ResponseAlertDialog(UserAlreadyExistsHandler(this)),
        ContainerLayoutListener(),
    )

    override val components: List<DeferredBinder> get() = decorators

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
        binding.touPp.text = toUPP
        // tou and pp are substituted into toUPP, so both chunks appear verbatim in the text and
        // can be turned into link spans.
        val touPpSpan = binding.touPp.linkClicks(arrayOf<CharSequence>(tou, pp), false)
        // The two links' collections (EmailRegistrationFormContinuation's two blocks).
        lifecycleScope.launch { launch { touPpSpan.firstItemCoroutine(this@EmailRegistrationFormEmail) }; touPpSpan.secondItemCoroutine(this@EmailRegistrationFormEmail) }
        with(EmailRegistrationViewUtils) { binding.textInput2.bindPasswordValidation(validator, binding.passwordRequirements) }
        // The inputs are bound to the view model's state, so their values survive while the view
        // model lives.
        viewModel.state.inputEmail.bindTo(binding.textInput, scope = lifecycleScope)
        viewModel.state.inputPassword.bindTo(binding.textInput2, scope = lifecycleScope)
        // Tapping the button and pressing the keyboard action on the password field both run the
        // same validation.
        val sharedFlow = merge(
            binding.primaryButton.clicks(),
            binding.textInput2.editorActions(),
        )
        launchCollect({ _: Any? -> validateEmailAndContinue(binding) }, sharedFlow)
        // The email field is focused first, since it comes before the password.
        binding.textInput.requestFocus()
    }
}
