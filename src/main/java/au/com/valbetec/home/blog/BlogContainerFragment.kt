/*
 * Shows the blog page inside a WebView with a toolbar titled from a string resource. Binding
 * enables JavaScript, loads the in-app URL, hides the action bar and hands page and chrome events
 * to the shared web clients. Back presses reach isValid, which steps back through WebView history
 * and, only when none is left, hides the action bar and finishes the task affinity. Resume sets
 * the analytics context and lifts any touch block left on the window, and pause resets the
 * analytics defaults.
 */
package au.com.valbetec.home.blog

import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.push2.MoEngageManager
import au.com.valbetec.R
import au.com.valbetec.arch.state.EmptyState
import app.flow2.BaseFlowActivity
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.oblavia.MultiWebChromeClient
import app.oblavia.MultiWebViewClient
import app.flow3.DeferredBinder
import app.databinding2.WebContentBaseBinding
import kotlinx.coroutines.launch
import app.navigation2.finishAffinity
import org.koin.android.ext.android.inject
import app.ui.screen.ToolbarScreen
import text.textResource
import app.state2.ScreenViewModel

class BlogContainerFragment : BaseScreenFragment<WebContentBaseBinding, ScreenViewModel, EmptyState>(), Validatable {
    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(null)
    )
    override val layoutId = R.layout.fragment_blog_container
    override val viewModel = ScreenViewModel(EmptyState())
    /**
     * Must stay after components, because property initialisers run in order, so components is
     * already built here; a components list without a ToolbarScreen makes construction fail.
     */
    private val toolbar = components.filterIsInstance<ToolbarScreen>().firstOrNull()
        ?: throw RuntimeException("Toolbar component is not setup!")
    val siteDomain = "lender.example"
    private val analyticsLazy = inject<MoEngageManager>()
    /**
     * Set in onBindingCreated; calling isValid before that throws, because the lateinit is still
     * unset.
     */
    private lateinit var _binding: WebContentBaseBinding
    var actionBarShown = false

    var isInitialised = false

    companion object {
        const val DEFAULT_STATE = 0

        // Blocks touch input on the host window while on.
        fun setWindowFlag(fragment: BlogContainerFragment, on: Boolean) {
            // A context that is not a BaseFlowActivity gives a null window, which makes both
            // branches do nothing.
            val win = (fragment.context as? BaseFlowActivity)?.window
            if (on) {
                win?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                win?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }

        fun updateBindingFlag(fragment: BlogContainerFragment, binding: WebContentBaseBinding, on: Boolean) {
            // lifecycleScope runs on the main dispatcher, so a caller off the main thread can
            // still toggle the progress bar, and the launch is cancelled once the lifecycle is
            // destroyed.
            fragment.lifecycleScope.launch {
                binding.progressBar.isVisible = on
            }
        }
    }

    override fun onBindingCreated(binding: WebContentBaseBinding) {
        _binding = binding
        val title = textResource(R.string.title_blog)
        toolbar.setTitle(title)
        val webView = binding.webView
        webView.settings.apply {
            javaScriptEnabled = true
        }
        webView.loadUrl("https://blog.lender.example/?mode=in_app_view")
        setActionBarVisible(false)
        webView.webViewClient =
            MultiWebViewClient(this, binding, 2)
        webView.webChromeClient =
            MultiWebChromeClient(this, binding, 2)
    }

    /**
     * Always returns true; each back press consumes one page of WebView history before the screen
     * is left.
     */
    override fun isValid(): Boolean {
        if (_binding.webView.canGoBack()) {
            _binding.webView.goBack()
        } else {
            setActionBarVisible(false)
            finishAffinity()
        }
        return true
    }
    override fun onPause() {
        super.onPause()
        analyticsLazy.value.resetDefaults()
    }

    override fun onResume() {
        super.onResume()
        analyticsLazy.value.setContexts(requireContext(), "Blog")
        (this.context as? BaseFlowActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun setActionBarVisible(visible: Boolean) {
        (requireActivity() as? BaseFlowActivity)?.supportActionBar?.run { if (visible) show() else hide() }
        actionBarShown = visible
    }

}
