/*
 * Holder for one ReferredState reference.
 */
package app.webview;

public final class WebViewProvider {
  public final ReferredState provider;

  public WebViewProvider(ReferredState webViewProvider) {
    this.provider = webViewProvider;
  }
}
