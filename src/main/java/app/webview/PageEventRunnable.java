/*
 * Delivers a page navigation event from a FlutterWebViewClient to its NavigationHandler callbacks.
 * The type code picks the callback.
 */
package app.webview;

import android.webkit.WebView;

import results.ResultBuilder;

public final class PageEventRunnable implements Runnable {
    public final int type;
    public final FlutterWebViewClient client;
    public final WebView view;
    public final String url;

    public PageEventRunnable(final FlutterWebViewClient client, final WebView view, final String url, final int type) {
        this.type = type;
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        final String url = this.url;
        final WebView view = this.view;
        final FlutterWebViewClient client = this.client;
        // Code 0 means should-override, 1 means page finished and anything else means page
        // started. For example, onPageStarted passes 2, which reaches the default branch. Each
        // call gets a new ResultBuilder with its own fixed code.
        switch (this.type) {
            case 0: {
                final ResultBuilder resultBuilder = new ResultBuilder(13);
                client.callbacks.onShouldOverrideUrlLoading(client, view, url, resultBuilder);
                return;
            }
            case 1: {
                final ResultBuilder resultBuilder = new ResultBuilder(19);
                client.callbacks.onPageFinished(client, view, url, resultBuilder);
                return;
            }
            default: {
                final ResultBuilder resultBuilder = new ResultBuilder(15);
                client.callbacks.onPageStarted(client, view, url, resultBuilder);
                return;
            }
        }
    }
}
