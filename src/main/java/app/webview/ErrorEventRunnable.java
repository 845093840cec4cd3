/*
 * Carries a WebView load error to the client's callbacks when posted to the main thread. The type
 * code picks which kind of client the stored WebViewClient is cast to.
 */
package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import results.ResultBuilder;

public final class ErrorEventRunnable implements Runnable {
    public final int type;
    public final WebViewClient client;
    public final WebView view;
    public final int errorCode;
    public final String description;
    public final String failingUrl;

    /**
     * The type code is passed last: 0 comes from FlutterWebViewClient.onReceivedError.
     */
    public ErrorEventRunnable(final WebViewClient client, final WebView view, final int errorCode, final String description, final String failingUrl, final int type) {
        this.type = type;
        this.client = client;
        this.view = view;
        this.errorCode = errorCode;
        this.description = description;
        this.failingUrl = failingUrl;
    }

    @Override
    public final void run() {
        final int errorCode = this.errorCode;
        // Type 0 casts to FlutterWebViewClient and any other value to LegacyWebViewClient. A
        // client of the other kind throws ClassCastException here. Both branches forward code,
        // description and URL unchanged, each with a new ResultBuilder built from its own fixed
        // code.
        switch (this.type) {
            case 0: {
                final FlutterWebViewClient client = (FlutterWebViewClient) this.client;
                final WebView view = this.view;
                final String description = this.description;
                final String failingUrl = this.failingUrl;

                client.callbacks.onReceivedError(client, view, errorCode, description, failingUrl, new ResultBuilder(16));
                return;
            }

            default: {
                final LegacyWebViewClient client = (LegacyWebViewClient) this.client;
                final WebView view = this.view;
                final String description = this.description;
                final String failingUrl = this.failingUrl;

                client.callbacks.onReceivedError(client, view, errorCode, description, failingUrl, new ResultBuilder(25));
                return;
            }
        }
    }
}
