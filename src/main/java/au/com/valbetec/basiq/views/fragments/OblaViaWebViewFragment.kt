/*
 * Shows a web page in a WebView. The URL comes from the navigation arguments, and page and browser
 * events go to ConsentWebViewClient and ConsentWebChromeClient. The components add a loading state
 * tied to the progress_blocker view, status and navigation bar styling, a default dialog and a
 * toolbar.
 */
package au.com.valbetec.basiq.views.fragments

import au.com.valbetec.ViewLoadingVisibilityTransform
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import au.com.valbetec.view.components.WindowModifierComponent
import app.databinding2.AbstractWebProgressBinding
import androidx.navigation.NavArgsLazy
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import app.oblavia.OblaViaBaseFragment
import app.oblavia.OblaViaFragmentCoroutine
import app.oblavia.ConsentWebChromeClient
import app.oblavia.ConsentWebViewClient
import app.bank.linking.ComponentDefaults

/**
 * In this fragment, the user;
 * - sees the bank linking web page loaded from the navigation arguments
 */
class OblaViaWebViewFragment : OblaViaBaseFragment<AbstractWebProgressBinding>() {

    override val components = listOf(
        ViewLoadingConfig(
            ComponentDefaults.DIALOG_ERROR_ACTION,
            ViewLoadingVisibilityTransform,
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
     * NavArgsLazy builds the args from the fragment's Bundle on the first access to value and
     * caches them; requireArguments throws if the fragment was given no arguments.
     */
    private val argsLazy = NavArgsLazy(OblaViaWebViewFragmentArgs::class) { requireArguments() }

    override val currentScreen = Screens.BANK_LINKING_CONSENT_UI

    override fun onBindingCreated(binding: AbstractWebProgressBinding) {
        binding.webView.apply {
            // Both settings are set before loadUrl so that they already apply to the first page.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            loadUrl((argsLazy.value as OblaViaWebViewFragmentArgs).url)
            webViewClient = ConsentWebViewClient(this@OblaViaWebViewFragment, binding)
            webChromeClient = ConsentWebChromeClient(this@OblaViaWebViewFragment, binding)
        }
    }

    /**
     * Always reports valid. Each call also launches a new OblaViaFragmentCoroutine.
     */
    override fun isValid(): Boolean {
        launchCoroutine(OblaViaFragmentCoroutine(this))
        return true
    }

    companion object {
        const val defaultIndex = 0
    }
}
