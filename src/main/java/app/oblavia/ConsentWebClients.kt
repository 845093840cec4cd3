package app.oblavia

import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding2.AbstractWebProgressBinding
import app.logging.LogTrees
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import kotlin.jvm.internal.Ref

/**
 * The consent page's client: MultiWebViewClient's kind 0 (that R8-merged client joins every web
 * screen and stays out of the build).
 */
class ConsentWebViewClient(
    private val fragment: OblaViaWebViewFragment,
    private val progressBinding: AbstractWebProgressBinding
) : WebViewClient() {

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView, str: String): Boolean = with(fragment) {
        // The progress bar is hidden before any routing decision, including the early return below.
        launchInScope(AnimateProgressBarHide(true, progressBinding, null))

        // With no redirect prefix in state, returning false lets the WebView load the URL itself.
        val uIRedirectionPrefix = (viewModel2.state as State).consentUIRedirectionPrefix ?: return false

        // A redirect to the consent prefix carries the job id as a query parameter
        if (str.contains(uIRedirectionPrefix)) {
            // If parsing throws, the error is logged and the loader still runs with a null id.
            val ref = Ref.ObjectRef<String?>()
            try {
                ref.element = Uri.parse(str).getQueryParameter("jobId")
            } catch (e: Exception) {
                LogTrees.logError(e)
            }
            launchInScope { WebViewUrlLoader(this@with, ref).load() }
        } else {
            // Any other URL is loaded explicitly, so the WebView doesn't also load it.
            webView.loadUrl(str)
        }
        return true
    }
}

/** The consent page's progress: MultiWebChromeClient's kind 0. */
class ConsentWebChromeClient(
    private val fragment: OblaViaWebViewFragment,
    private val binding: AbstractWebProgressBinding
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        fragment.launchInScope(WebViewProgressUpdater(binding, newProgress, fragment, null))
    }
}
