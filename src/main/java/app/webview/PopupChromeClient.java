/*
 * Answers WebView popup requests. When clientDelegate is set, it gives a new WebView a
 * MultiWebViewClient built from this client and the opener, returns the view through resultMsg's
 * WebViewTransport, and reports success.
 */
package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.oblavia.MultiWebViewClient;

/** Handles popup windows. */
public class PopupChromeClient extends WebChromeClient {
  public WebViewClient clientDelegate;

  @Override // android.webkit.WebChromeClient
  public final boolean onCreateWindow(WebView a_webView, boolean dialog,
                                      boolean userGesture, Message resultMsg) {
    boolean ok = false;
    final WebView newView = new WebView(a_webView.getContext());
    // With no clientDelegate, it returns false and resultMsg is never sent.
    if (this.clientDelegate != null) {
      ok = true;
      newView.setWebViewClient(new MultiWebViewClient(this, a_webView));
      ((WebView.WebViewTransport) resultMsg.obj).setWebView(newView);
      resultMsg.sendToTarget();
    }
    return ok;
  }
}
