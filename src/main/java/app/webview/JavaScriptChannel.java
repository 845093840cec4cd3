/*
 * Object exposed to page JavaScript under a channel name. Each posted message is relayed to the
 * main thread for dispatch.
 */
package app.webview;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import app.dispatch.DispatchTask;

public final class JavaScriptChannel {

  public final String channelName;
  public final CookieHandler pluginRef;

  public JavaScriptChannel(String javaScriptChannelName, CookieHandler webViewPlugin) {
    this.channelName = javaScriptChannelName;
    this.pluginRef = webViewPlugin;
  }

  /**
   * The WebView calls JavascriptInterface methods on its own thread, so the message is wrapped in
   * a DispatchTask and posted to the main thread.
   */
  @JavascriptInterface
  public void postMessage(@NonNull final String message) {
    ((PluginInstance) pluginRef.plugin).runOnMainThread(new DispatchTask(25, this, message));
  }
}
