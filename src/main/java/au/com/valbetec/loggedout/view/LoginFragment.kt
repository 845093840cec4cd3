/*
 * Shows the log-in screen with three buttons and a sign-up footnote, and binds each one to a
 * navigation or log-in action once the view binding exists. E-mail and mobile taps go through tap
 * collectors. The footnote opens the form container in register mode. The third button starts a
 * Facebook log-in, whose answer comes back through onActivityResult and goes to the same manager
 * that started it.
 */
package au.com.valbetec.loggedout.view

import app.profile.ScreenFlagButton
import android.content.Intent
import androidx.navigation.fragment.findNavController
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel.State
import app.screencontrol.AbstractThreeButtonBinding
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.loggedout.SignupViewModel
import app.resources.resourceText
import resources.StringResources.formatString as formattedText
import text.linkClicks
import viewevents.clicks
import login.FacebookLoginManager
import org.koin.android.ext.android.inject

class LoginFragment : BaseScreenFragment<AbstractThreeButtonBinding, SignupViewModel, State>() {

    /**
     * The mapper given to the alert turns only invalid-credentials errors into dialog content.
     */
    override val components: List<DeferredBinder> =
        listOf(
            LoggedOutBinder(0),
            ScreenFlagButton(),
            ResponseAlertDialog(mapper = InvalidCredentialsMapper)
        )

    override val layoutId = R.layout.login_fragment
    // The logged-out graph's view model, as the carousel and the form containers share it.
    override val viewModel: SignupViewModel by viewModelLazy(R.id.nav_loggedout)
    override val currentScreen = Screens.LOGIN
    private val facebookLogin: FacebookLogin by inject()
    /**
     * There is one manager per fragment instance, and the same object goes to both logIn and
     * onActivityResult, so the result reaches the manager where the log-in began.
     */
    private val resultRegistry = FacebookLoginManager()

    override fun onBindingCreated(binding: AbstractThreeButtonBinding) {
        val signup = resourceText(R.string.login_signup)
        binding.footnote.text = formattedText(R.string.login_signup_cta, signup)
        // The sign-up word is marked as a link, while the navigation below listens to clicks on
        // the whole footnote view.
        binding.footnote.linkClicks(arrayOf<CharSequence>(signup), false)
        launchCollect({
            findNavController().navigate(
                R.id.fragment_form_login_to_fragment_form_container,
                FormContainerFragmentArgs(FlowStartPoint.REGISTER).toBundle()
            )
        }, binding.footnote.clicks())
        // E-mail and mobile log-in are tracked taps that push the container through the navigator.
        collectFlowWithCollector(LoginEmailTapCoroutine(this@LoginFragment, null), binding.primaryButton.clicks())
        collectFlowWithCollector(LoginMobileTapCoroutine(this@LoginFragment, null), binding.secondaryButton.clicks())
        launchCollect({
            facebookLogin.logIn(this@LoginFragment, resultRegistry)
        }, binding.tertiaryButton.clicks())
    }

    @Deprecated("Facebook's log-in answers through the activity result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultRegistry.onActivityResult(requestCode, resultCode, data)
    }
}
