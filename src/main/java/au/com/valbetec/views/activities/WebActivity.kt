/*
 * Shows a web page in a WebView under a toolbar, taking the address and the title from the
 * launching intent's extras. JavaScript and wide viewport are switched on before loading, and the
 * activity closes itself when no address was passed.
 */
package au.com.valbetec.views.activities

import app.ui3.ClickHandler
import android.os.Bundle
import au.com.valbetec.R
import app.oblavia.MultiWebChromeClient
import app.binding2.AbstractWebViewBinding
import compat.BaseCompatActivity
import app.logging.LogTrees
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import webclient.StartupWebViewClient

class WebActivity : BaseCompatActivity() {

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this,R.layout.webview_fragment)

        val intent = intent

        // Without a web_url extra nothing is set up; the else branch logs an error and closes the
        // activity.
        val url = intent.getStringExtra("web_url")
        if (url != null) {
            val categoryTitle = intent.getStringExtra("categoryTitle") ?: ""
            // The layout's binding must be an AbstractWebViewBinding, or this cast throws.
            with(binding as AbstractWebViewBinding){
                toolbarTitle.text = categoryTitle
                webView.apply {
                    settings.useWideViewPort = true
                    settings.javaScriptEnabled = true
                    webViewClient = StartupWebViewClient()
                    webChromeClient = MultiWebChromeClient(this@WebActivity, this@with, 3)
                    loadUrl(url)
                }

                // Toolbar navigation clicks go to this handler.
                ClickHandler(this@WebActivity, 13).apply {
                    toolbar.setNavigationOnClickListener(this)
                }
            }
        } else {
            LogTrees.logError(IllegalArgumentException("URL is empty!"))
            finish()
        }
    }
}
