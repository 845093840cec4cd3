/*
 * Base binding that holds one web view as a final field, set once by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import v4.ViewBinding;

public abstract class WebViewBaseBinding extends ViewBinding {
 public final WebView webView;

 public WebViewBaseBinding(Object _bindingComponent, View _root, WebView webView) {
  super(_root, 0, _bindingComponent);
  this.webView = webView;
 }
}
