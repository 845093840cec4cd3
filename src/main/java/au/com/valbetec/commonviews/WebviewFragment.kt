/*
 * Shows a web page in a WebView under a toolbar, taking the page title and URL from navigation
 * arguments. When the binding is created, it sets the toolbar title, turns on JavaScript, loads
 * the URL and attaches the web and chrome clients.
 */
package au.com.valbetec.commonviews

import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.view.components.WindowModifierComponent
import app.binding2.AbstractWebViewBinding
import app.flow3.DeferredBinder
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.flow2.BaseScreenFragment
import app.state2.ScreenViewModel
import app.oblavia.MultiWebChromeClient
import app.oblavia.MultiWebViewClient

public class WebviewFragment : BaseScreenFragment<AbstractWebViewBinding, ScreenViewModel, EmptyState>() {
  override val layoutId: Int = R.layout.webview_fragment

  private val state = ScreenViewModel(EmptyState())

  override val viewModel: ScreenViewModel
    get() = state

  /**
   * Window styling and the toolbar. The toolbar lookup below depends on this list being
   * initialised first, which declaration order ensures.
   */
  public override val components: List<DeferredBinder> = listOf<DeferredBinder>(
  			StatusAndNavigationBarStyler(WindowModifierComponent.StatusBarModifier.LIGHT,
  				WindowModifierComponent.NavigationBarModifier.DARK),
  			ToolbarScreen()
			)

  val argsLazy = navArgs<WebviewFragmentArgs>()
  /**
   * Read lazily, first in onBindingCreated, so the arguments must be present by then.
   */
  private val args : WebviewFragmentArgs by argsLazy

  /**
   * Resolved when the fragment is constructed; throws if components holds no ToolbarScreen.
   */
  private val toolbarComponent: ToolbarScreen =
      components.filterIsInstance<ToolbarScreen>().firstOrNull() ?:
      throw RuntimeException("Toolbar component is not setup!")

  public override fun onBindingCreated(binding: AbstractWebViewBinding): Unit {
    toolbarComponent.setTitle(args.title)
    with(binding.webView) {
      settings.javaScriptEnabled = true
      loadUrl(args.url)
      webViewClient = MultiWebViewClient(this@WebviewFragment, binding, 1)
      webChromeClient = MultiWebChromeClient(this@WebviewFragment, binding, 1)
    }
  }
}
