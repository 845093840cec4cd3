/*
 * Routes WebView navigation callbacks to one of four behaviours chosen by kind: 0 for the
 * bank-consent web view, 1 for a generic web fragment, 2 for the blog container and 3 for a popup
 * that defers to a delegate. The first constructor takes a screen fragment, its binding and a
 * kind. The second fixes kind 3, storing the popup WebView as target and the delegate holder as
 * argument. Each callback casts target and argument to the types its kind expects, so they must
 * match. Only kind 2 adds page-started, page-finished and error handling; the others use the
 * WebViewClient defaults.
 */
package app.oblavia

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import au.com.valbetec.commonviews.AnimateViewCoroutine
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.blog.BlogContainerFragment
import app.webview.PopupChromeClient
import text.BlogPageLoadedRunnable
import app.logging.LogTrees
import kotlin.jvm.internal.Ref
import app.flow2.BaseScreenFragment
import app.databinding2.AbstractWebProgressBinding
import app.databinding2.WebContentBaseBinding
import app.settings.LoanConstants
import androidx.databinding.ViewDataBinding
import app.binding2.AbstractWebViewBinding

class MultiWebViewClient : WebViewClient {
    companion object {
        const val DEFAULT_MODE = 0
    }

    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val argument: Any

    constructor(target: BaseScreenFragment<*, *, *>, argument: ViewDataBinding, kind: Int) : super() {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * In popup mode, kind is fixed at 3, so only the URL-loading overrides do extra work for this
     * instance.
     */
    constructor(clientDelegate: PopupChromeClient, view: WebView) : super() {
        this.kind = 3
        this.target = view
        this.argument = clientDelegate
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        when (kind) {
            2 -> {
                super.onPageFinished(webView, url)
                // Runs the blog page-loaded runnable on the main looper 1500 ms after the page
                // finishes.
                Handler(Looper.getMainLooper()).postDelayed(BlogPageLoadedRunnable(
                    target as BlogContainerFragment,
                    webView,
                    argument as WebContentBaseBinding,
                    16
                ), 1500)
            }
            else -> {
                super.onPageFinished(webView, url)
            }
        }
    }

    override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
        when (kind) {
            2 -> {
                super.onPageStarted(webView, str, bitmap)
                // Reads the WebView's current URL, not the str parameter. A null view or URL skips
                // the reset check, but the window flag below is still set.
                webView?.url?.let { url ->
                    (target as BlogContainerFragment).run {
                        if (url.isNotEmpty()) {
                            val array = url.split("tag=").toTypedArray()
                            // fetchState is 1 only when the URL contains "tag=" and the part
                            // before the first "tag=" is one of the blog URLs. For example, a
                            // listed blog URL followed by "tag=x" splits into two parts whose
                            // first part matches, giving 1.
                            val fetchState = if (array.size > 1 && array[0] in LoanConstants.blogUrls) 1 else 0
                            // Go back to the blog home when there is no history, it is already shown, or a tag page opened
                            val resetToBlogHome = if (binding.webView.canGoBack()) {
                                if (binding.webView.url == "https://blog.lender.example/?mode=in_app_view" || fetchState == 1) 1 else 0
                            } else {
                                1
                            }
                            // A reset also requires the action bar to be showing. It hides the
                            // bar, loads the blog home, then clears history and cache, so that
                            // Back cannot return to earlier pages.
                            if (resetToBlogHome == 1 && actionBarShown) {
                                setActionBarVisible(false)
                                binding.webView.run {
                                    loadUrl("https://blog.lender.example/?mode=in_app_view")
                                    clearHistory()
                                    clearCache(true)
                                }
                                isInitialised = true
                            }
                        }
                    }
                }
                // Runs on every kind-2 page start, whether or not the URL was checked.
                BlogContainerFragment.setWindowFlag(target as BlogContainerFragment, true)
            }
            else -> {
                super.onPageStarted(webView, str, bitmap)
            }
        }
    }

    override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
        when (kind) {
            2 -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                (target as BlogContainerFragment).run {
                    // On error, both the window flag and the binding flag are cleared, undoing the
                    // true values set on page start and on in-domain navigation.
                    BlogContainerFragment.setWindowFlag(this, false)
                    BlogContainerFragment.updateBindingFlag(
                        this,
                        argument as WebContentBaseBinding,
                        false
                    )
                }
            }
            else -> {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
            }
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        when (kind) {
            0 -> {
                (target as OblaViaWebViewFragment).run {
                    val progressBinding = this@MultiWebViewClient.argument as AbstractWebProgressBinding

                    // Every link tap first starts the progress-bar hide animation, before the
                    // consent check.
                    launchInScope(AnimateProgressBarHide(true, progressBinding, null))

                    // With no consent redirection prefix in state, this returns false, so the
                    // WebView loads the URL itself.
                    val uIRedirectionPrefix = (viewModel2.state as State).consentUIRedirectionPrefix
                        ?: return false

                    // A redirect to the consent prefix carries the job id as a query parameter
                    if (url.contains(uIRedirectionPrefix)) {
                        // The holder lets the job id reach the loader coroutine. The id stays null
                        // if parsing fails or the parameter is absent.
                        val ref = Ref.ObjectRef<String?>()

                        try {
                            ref.element =
                                Uri.parse(url).getQueryParameter("jobId")
                        } catch (e: Exception) {
                            LogTrees.logError(e)
                        }
                        // The matching URL itself is not loaded; the loader takes over with the
                        // job id.
                        launchInScope { WebViewUrlLoader(this@run, ref).load() }
                    } else {
                        webView.loadUrl(url)
                    }
                    // Returns true on both branches because the client has already handled the
                    // load.
                    return true
                }
            }
            1 -> {
                (target as WebviewFragment).run {
                    // When the arguments say links open externally, the URL goes to an ACTION_VIEW
                    // intent and nothing else runs. Otherwise the view animation starts and the
                    // URL loads in this WebView.
                    if (argsLazy.value.opensExternally()) {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        webView.context.startActivity(intent)
                        return true
                    }
                    launchInScope(
                        AnimateViewCoroutine(
                            true,
                            this@MultiWebViewClient.argument as AbstractWebViewBinding,
                            null
                        )
                    )
                }
                webView.loadUrl(url)
                return true
            }
            2 -> {
                (target as BlogContainerFragment).run {
                    // URLs that do not contain siteDomain open in another app. In-domain URLs show
                    // the action bar, set the binding flag and load here. Both paths return true.
                    return if (!url.contains(siteDomain)) {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        webView.context.startActivity(intent)
                        true
                    } else {
                        setActionBarVisible(true)
                        BlogContainerFragment.updateBindingFlag(
                            this,
                            this@MultiWebViewClient.argument as WebContentBaseBinding,
                            true
                        )
                        webView.loadUrl(url)

                        true
                    }
                }
            }
            else -> {
                // Kind 3 and any other unmatched value end up here. The delegate decides first,
                // and the URL loads in the popup view only if the delegate returns false.
                val delegate = (argument as PopupChromeClient).clientDelegate
                val view = target as WebView

                if (!delegate.shouldOverrideUrlLoading(view, url)) {
                    view.loadUrl(url)
                }
                return true
            }
        }
    }

    /**
     * Only kind 3 handles the request-based variant itself. Other kinds use the platform default,
     * which forwards to the String variant above.
     */
    override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
        when (kind) {
            3 -> {
                val delegate = (argument as PopupChromeClient).clientDelegate
                val view = target as WebView
                if (!delegate.shouldOverrideUrlLoading(view, webResourceRequest)) {
                    view.loadUrl(webResourceRequest!!.url.toString())
                }
                return true
            }
            else -> {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }
        }
    }
}
