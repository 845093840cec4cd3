package text

import android.webkit.WebView
import app.databinding2.WebContentBaseBinding
import au.com.valbetec.home.blog.BlogContainerFragment

/**
 * Runs 1.5 s after a blog page finishes (MultiWebViewClient's blog kind; the R8-merged runnable's
 * kind 16, the one its caller names): the window takes touches again, which the page's start had
 * blocked, and the progress bar goes.
 */
class BlogPageLoadedRunnable(
    private val fragment: BlogContainerFragment,
    @Suppress("UNUSED_PARAMETER") webView: WebView?,
    private val binding: WebContentBaseBinding,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        BlogContainerFragment.setWindowFlag(fragment, false)
        BlogContainerFragment.updateBindingFlag(fragment, binding, false)
    }
}
