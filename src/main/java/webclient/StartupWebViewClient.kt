package webclient

import android.webkit.WebViewClient

/**
 * The page client of the web page screen (WebActivity): links the page opens load in the same
 * WebView, as WebViewClient does when a client is set.
 */
class StartupWebViewClient : WebViewClient()
