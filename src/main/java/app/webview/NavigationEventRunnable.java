/*
 * Delivers a page navigation event from a LegacyWebViewClient to its callbacks. The type code
 * picks the event.
 */
package app.webview;

import android.webkit.WebView;

import results.ResultBuilder;

public final class NavigationEventRunnable implements Runnable {
    public final int type;
    public final LegacyWebViewClient client;
    public final WebView view;
    public final String url;

    public NavigationEventRunnable(final LegacyWebViewClient client, final WebView view, final String url, final int type) {
        this.type = type;
        this.client = client;
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        final String url = this.url;
        final WebView view = this.view;
        final LegacyWebViewClient client = this.client;
        // Code 0 means page finished, 1 means should-override and any other value means page
        // started. This mapping differs from PageEventRunnable, where 0 is should-override and 1
        // is page finished, so codes are not interchangeable between the two classes. Each branch
        // passes a new ResultBuilder with its own fixed code.
        switch (this.type) {
            case 0: {
                final ResultBuilder resultBuilder = new ResultBuilder(24);
                client.callbacks.onPageFinished(client, view, url, resultBuilder);
                return;
            }

            case 1: {
                final ResultBuilder resultBuilder = new ResultBuilder(23);
                client.callbacks.onShouldOverrideUrlLoading(client, view, url, resultBuilder);
                return;
            }
            default: {
                final ResultBuilder resultBuilder = new ResultBuilder(21);
                client.callbacks.onPageStarted(client, view, url, resultBuilder);
                return;
            }
        }
    }

}
