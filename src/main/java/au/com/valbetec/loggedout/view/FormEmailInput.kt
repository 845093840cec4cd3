package au.com.valbetec.loggedout.view

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.flow2.BaseScreenFragment
import app.bank.linking.TypedIdentifiable
import app.flow3.DeferredBinder
import app.screencontrol.AbstractSignUpBinding
import app.profile.ScreenFlagButton
import flows.imeActions
import kotlinx.coroutines.flow.merge
import text.formattedResText
import text.linkClicks
import text.resText
import viewmodels.appViewModel
import views.clicks

internal class FormEmailInput : BaseScreenFragment<AbstractSignUpBinding, LoggedOutViewModel, LoggedOutViewModel.State>() {
  /**
   * The alert dialog delegates to EmailInUseHandler, so an email-in-use response gets its own
   * handling.
   */
  override val components: List<DeferredBinder> =
      listOf(ResponseAlertDialog(EmailInUseHandler(this)), ScreenFlagButton(1))

  public override val layoutId: Int = au.com.valbetec.R.layout.form_content_fragment

  override fun onBindingCreated(binding: AbstractSignUpBinding) {
    binding.title.text = resText(R.string.registration_email_title)
    binding.subtitle.text = resText(R.string.registration_email_subtitle)
    // The shared layout has two fields; this screen uses only the first.
    binding.textInputLayout2.isVisible = false
    binding.primaryButton.text = resText(R.string.registration_email_cta)
    binding.secondaryButton.isVisible = false
    viewModel.state.inputEmail.bind(binding.textInput, lifecycleScope)
    binding.footNoteContainer.isVisible = true
    val touLink = resText(R.string.ad_terms_of_use)
    val privaPolicyLink = resText(R.string.ad_privacy_policy)
    // The link texts are passed both into the formatted string and to linkClicks below, so the
    // spans are found by matching the same text.
    val touPpTxt = formattedResText(R.string.ad_tou_pp, touLink, privaPolicyLink)
    binding.textTouPp.text = touPpTxt
    // One click flow per link, in the order the links are passed
    val links = binding.textTouPp.linkClicks(arrayOf<CharSequence>(touLink, privaPolicyLink), false)
    // Tapping the button and pressing the keyboard action both submit through one handler.
    merge(
        binding.primaryButton.clicks(),
        binding.textInput.imeActions(),
    ).also {
      launchCollect(EmailNextTapHandler(this, null), it)
    }
    launchCollect(TermsOfUseLinkHandler(binding, this, null), links[0])
    launchCollect(PrivacyPolicyLinkHandler(binding, this, null), links[1])
  }

  override val viewModel: LoggedOutViewModel by appViewModel<LoggedOutViewModel>()
  override val currentScreen: TypedIdentifiable = Screens.ONBOARDING_REGISTER_EMAIL_ADDRESS

}
