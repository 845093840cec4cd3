/*
 * Receives WebView navigation and error events and forwards each one to NavigationHandler
 * callbacks. It wraps the event in a runnable and hands it to PluginInstance.runOnMainThread, so
 * callbacks run on the main thread whatever thread the WebView reports from. Callers use
 * shouldOverride to decide whether URL loads are intercepted.
 */
package app.webview;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.webkit.WebViewClientCompat;

import formatting.VisitedHistoryRunnable;

import app.handlers2.TaskRunnable;

import ui.AuthRequestRunnable;

import webevents.HttpErrorRunnable;

public final class FlutterWebViewClient extends WebViewClientCompat {
    public final NavigationHandler callbacks;
    /**
     * Read synchronously by both shouldOverrideUrlLoading methods. While false, the WebView always
     * proceeds with the load itself.
     */
    public boolean shouldOverride = false;
    public static final int NONE = 0;
    public FlutterWebViewClient(NavigationHandler navigationHandler) {
        this.callbacks = navigationHandler;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new VisitedHistoryRunnable(1, this, webView, url, isReload));
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new PageEventRunnable(this, webView, url, 1));
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new PageEventRunnable(this, webView, url, 2));
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new ErrorEventRunnable(this, webView, errorCode, description, failingUrl, 0));
    }

    @Override
    public final void onReceivedHttpAuthRequest(final WebView webView, final HttpAuthHandler httpAuthHandler, final String host, final String realm) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new AuthRequestRunnable(this, webView, httpAuthHandler, host, realm, 3));
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new HttpErrorRunnable(this, webView, request, response, 13));
    }

    /**
     * Empty body, so unhandled key events are not passed on to the callbacks.
     */
    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
    }

    /**
     * The callback is only posted and runs later, so the return value cannot depend on its reply.
     * Only main-frame requests can be blocked, and only when shouldOverride is set. Subframe
     * requests always load.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new TaskRunnable(this, view, request, 12));
        return request.isForMainFrame() && this.shouldOverride;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ((PluginInstance) this.callbacks.plugin).runOnMainThread(new PageEventRunnable(this, view, url, 0));
        return this.shouldOverride;
    }
}
