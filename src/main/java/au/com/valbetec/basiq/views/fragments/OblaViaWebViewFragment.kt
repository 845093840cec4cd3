package au.com.valbetec.basiq.views.fragments

import au.com.valbetec.LoadingStates
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import au.com.valbetec.view.components.WindowModifierComponent
import app.databinding2.AbstractWebProgressBinding
import app.setup.i_2
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import app.oblavia.ArgsProvider
import app.oblavia.OblaViaBaseFragment
import app.oblavia.OblaViaFragmentCoroutine
import app.oblavia.MultiWebChromeClient
import app.oblavia.MultiWebViewClient
import app.bank.linking.ComponentDefaults

/**
 * In this fragment, the user;
 * - sees the bank linking web page loaded from the navigation arguments
 */
class OblaViaWebViewFragment : OblaViaBaseFragment<AbstractWebProgressBinding>() {

    /**
     * Only R.id.progress_blocker is toggled by the loading state.
     */
    override val components = listOf(
        ViewLoadingConfig(
            ComponentDefaults.DIALOG_ERROR_ACTION,
            LoadingStates.visibilityLoadingState,
            listOf(R.id.progress_blocker)
        ),
        StatusAndNavigationBarStyler(
            statusBarModifier = WindowModifierComponent.StatusBarModifier.LIGHT,
            navigationBarModifier = WindowModifierComponent.NavigationBarModifier.DARK
        ),
        DefaultDialogScreen(),
        ToolbarScreen(null)
    )

    override val layoutId = R.layout.fragment_bank_linking_webview

    /**
     * Arguments are read lazily from the fragment's arguments on first access.
     */
    private val argsLazy = i_2(OblaViaWebViewFragmentArgs::class, ArgsProvider(this, 1))

    override val currentScreen = Screens.BANK_LINKING_CONSENT_UI

    override fun onBindingCreated(binding: AbstractWebProgressBinding) {
        binding.webview.apply {
            // The page is loaded with JavaScript and DOM storage enabled. The URL comes unchanged
            // from the navigation arguments.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            loadUrl((argsLazy.value as OblaViaWebViewFragmentArgs).url)
            webViewClient = MultiWebViewClient(this@OblaViaWebViewFragment, binding, 0)
            webChromeClient = MultiWebChromeClient(this@OblaViaWebViewFragment, binding, 0)
        }
    }

    /**
     * Always reports valid. Each call also launches a new OblaViaFragmentCoroutine.
     */
    override fun isValid(): Boolean {
        launchCoroutine(OblaViaFragmentCoroutine(this, null))
        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
