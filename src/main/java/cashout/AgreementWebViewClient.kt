package cashout

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The agreement row's web view client: a link tapped in the agreement's HTML opens outside the
 * summary (the system's viewer for it), the agreement itself stays.
 */
class AgreementWebViewClient(private val fragment: Fragment, @Suppress("UNUSED_PARAMETER") kind: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, request.url))
        return true
    }
}
