package au.com.valbetec.views.activities

import android.os.Bundle
import au.com.valbetec.R
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.activity.startup.WebProgressCollector
import app.binding2.AbstractWebViewBinding
import compat.BaseCompatActivity
import app.logging.LogTrees
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import webclient.StartupWebViewClient

class WebActivity : BaseCompatActivity() {

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this,R.layout.webview_fragment)

        val intent = intent

        // Without a "web_url" extra there is nothing to load, so the error is logged and the
        // screen closes instead of showing a blank page.
        val url = intent.getStringExtra("web_url")
        if (url != null) {
            val categoryTitle = intent.getStringExtra("categoryTitle") ?: ""
            // This cast assumes the inflated layout yields an AbstractWebViewBinding and throws
            // ClassCastException otherwise.
            with(binding as AbstractWebViewBinding){
                toolbarTitle.text = categoryTitle
                webView.apply {
                    settings.useWideViewPort = true
                    settings.javaScriptEnabled = true
                    webViewClient = StartupWebViewClient()
                    // The WebActivity branch (kind 3) of the R8-merged app.oblavia.MultiWebChromeClient,
                    // which joins every web screen of the app and is not in the build.
                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            lifecycleScope.launch(block = WebProgressCollector(newProgress, this@with, this@WebActivity, null))
                        }
                    }
                    loadUrl(url)
                }

                // Back finishes: the WebActivity branch (kind 13) of the R8-merged app.ui3.ClickHandler.
                toolbar.setNavigationOnClickListener { finish() }
            }
        } else {
            LogTrees.logError(IllegalArgumentException("URL is empty!"))
            finish()
        }
    }
}
