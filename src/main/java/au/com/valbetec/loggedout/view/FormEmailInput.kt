/*
 * Sets up the sign-up email step on the shared form layout. It retitles the generic form, hides
 * the second input and the secondary button, and binds the state's email input to the text field.
 * Primary-button taps and keyboard actions feed one handler, while each of the two foot-note links
 * gets its own collector. Decorators add a response alert, built around an email-in-use handler
 * for this fragment, and a screen flag.
 */
package au.com.valbetec.loggedout.view

import app.profile.ScreenFlagButton
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import app.loggedout.SignupViewModel
import base.FormContentFragment
import viewevents.editorActions
import kotlinx.coroutines.flow.merge
import text.linkClicks
import strings.textOf
import resources.StringResources
import viewevents.clicks

class FormEmailInput : FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {
  override val decorators: List<DeferredBinder> = listOf(ResponseAlertDialog(EmailInUseHandler(this)), ScreenFlagButton(1))

  public override val layoutId: Int = au.com.valbetec.R.layout.form_content_fragment

  override fun onBindingCreated(binding: AbstractSignUpBinding) {
    binding.title.text = textOf(R.string.registration_email_title)
    binding.subtitle.text = textOf(R.string.registration_email_subtitle)
    binding.textInputLayout2.isVisible = false
    binding.primaryButton.text = textOf(R.string.registration_email_cta)
    binding.secondaryButton.isVisible = false
    // Bound in the view lifecycle's scope, so the binding stops when the view is destroyed even if
    // the fragment lives on.
    viewModel.state.inputEmail.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
    binding.footNoteContainer.isVisible = true
    val touLink = textOf(R.string.ad_terms_of_use)
    val privaPolicyLink = textOf(R.string.ad_privacy_policy)
    // The same two CharSequence values are passed to linkClicks below, so each click flow matches
    // the text inserted into this formatted string.
    val touPpTxt = StringResources.getFormattedString(R.string.ad_tou_pp, touLink, privaPolicyLink)
    binding.touPp.text = touPpTxt
    // One click flow per link, in the order the links are passed
    val links = binding.touPp.linkClicks(arrayOf<CharSequence>(touLink, privaPolicyLink), false)
    // Merging lets a button tap and a keyboard action run the same code. A fresh
    // EmailNextTapHandler is built for each event.
    merge(
        binding.primaryButton.clicks(),
        binding.textInput.editorActions(),
    ).also {
      launchCollect({ EmailNextTapHandler(this@FormEmailInput)() }, it)
    }
    // The terms of use (EmailInputContinueHandler) and the privacy policy, in the web screen.
    launchCollect({ _: Unit -> EmailInputContinueHandler(binding, this@FormEmailInput)() }, links[0])
    // The second flow matches privaPolicyLink and only asks the view model to open the privacy
    // policy.
    launchCollect({ _: Unit -> viewModel.openPrivacyPolicy() }, links[1])
  }

  override val viewModel: SignupViewModel by assistedViewModel()
  override val currentScreen: TypedIdentifiable = Screens.ONBOARDING_REGISTER_EMAIL_ADDRESS

}
