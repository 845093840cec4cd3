/*
 * Base binding for a web page screen. It keeps the root LinearLayout, progress indicator, toolbar,
 * toolbar title and WebView as final fields, which WebViewBinding fills from its mapped views.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class AbstractWebViewBinding extends ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearProgressIndicator progressBar;
    public final MaterialToolbar toolbar;
    public final MaterialTextView toolbarTitle;
    public final WebView webView;

    /**
     * Order is rootLayout, progressBar, toolbar, toolbarTitle, webView, which differs from the
     * slot order WebViewBinding maps them in.
     */
    public AbstractWebViewBinding(Object obj, View view, LinearLayout linearLayout, LinearProgressIndicator linearProgressIndicator, MaterialToolbar materialToolbar, MaterialTextView materialTextView, WebView webView2) {
        super(view, 0, obj);
        this.rootLayout = linearLayout;
        this.progressBar = linearProgressIndicator;
        this.toolbar = materialToolbar;
        this.toolbarTitle = materialTextView;
        this.webView = webView2;
    }
}
