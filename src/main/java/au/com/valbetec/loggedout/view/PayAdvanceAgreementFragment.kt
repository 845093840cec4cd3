/*
 * Shows the pay advance agreement in a web view under a toolbar, loading its URL from the injected
 * app URLs, and reports a screen-closed event when its view is torn down.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.loggedout.tracking.Screens
import org.koin.android.ext.android.inject
import au.com.valbetec.loggedout.view.EmptyViewModel
import app.flow2.BaseScreenFragment
import app.ui.screen.ToolbarScreen
import webview.WebViewBinding

class PayAdvanceAgreementFragment : BaseScreenFragment<WebViewBinding, EmptyViewModel, EmptyState>() {

    override val adapterItems = listOf(ToolbarScreen())
    override val layoutId = R.layout.webview_fragment
    override val viewModel: EmptyViewModel = EmptyViewModel(EmptyState())
    override val currentScreen = Screens.PAY_ADVANCE_AGREEMENT
    private val urls: AppUrls by inject()


    override fun onBindingCreated(binding: WebViewBinding) {
        launchInView {
            // JavaScript is switched on before the page loads, so the page's scripts can run.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.loadUrl(urls.payAdvance)
        }

    }

    override fun onDestroyView() {
        // The event is sent before the base class tears down the view.
        trackEvent(TrackingElement.Event(ScreenClosedEvent))
        super.onDestroyView()
    }


}
