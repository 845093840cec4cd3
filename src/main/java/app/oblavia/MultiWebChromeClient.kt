/*
 * Forwards WebView load progress to one of four hosts, chosen by the integer kind fixed at
 * construction. On each progress callback, the target is cast to the host type for that kind and
 * the binding to the matching binding type. The new percentage is then handed to a progress
 * handler that runs in a coroutine. Kinds 0 and 1 start it through the fragment's launchInScope,
 * while kind 2 and every other value launch on the host's lifecycleScope.
 */
package app.oblavia

import android.webkit.WebChromeClient
import android.webkit.WebView
import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import au.com.valbetec.commonviews.ProgressBarCoroutine
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.blog.BlogContainerFragment
import au.com.valbetec.views.activities.WebActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.databinding2.AbstractWebProgressBinding
import app.databinding2.WebContentBaseBinding
import app.cache.refresh.CachePageLoadJob
import androidx.databinding.ViewDataBinding
import app.binding2.AbstractWebViewBinding
import app.activity.startup.WebProgressCollector

class MultiWebChromeClient : WebChromeClient {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any
    @JvmField
    val argument: ViewDataBinding

    constructor(target: Any, argument: ViewDataBinding, kind: Int) : super() {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * The target and argument must have the types that kind expects, because they are cast only
     * here, on each progress change.
     */
    override fun onProgressChanged(webView: WebView, i: Int) {
        when (kind) {
            0 -> {
                (target as OblaViaWebViewFragment).run {
                    launchInScope(WebViewProgressUpdater(argument as AbstractWebProgressBinding, i, this, null))
                }
            }
            1 -> {
                (target as WebviewFragment).run {
                    launchInScope(
                        ProgressBarCoroutine(
                            argument as AbstractWebViewBinding,
                            i,
                            this,
                            null
                        )
                    )
                }

            }
            2 -> {
                (target as BlogContainerFragment).lifecycleScope.launch {
                    CachePageLoadJob(argument as WebContentBaseBinding, i)()
                }
            }
            else -> {
                val activity = target as WebActivity
                activity.lifecycleScope.launch {
                    // The collector is invoked with the launched coroutine's own scope as its
                    // argument.
                    WebProgressCollector(i, argument as AbstractWebViewBinding, activity, null)(this)
                }
            }
        }
    }
}
