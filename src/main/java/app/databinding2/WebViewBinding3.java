package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import v4.ViewBinding;

/**
 * Keeps the WebView handed in. The root view and component go straight to ViewBinding.
 */
public abstract class WebViewBinding3 extends ViewBinding
{

    public final WebView webView;

    public WebViewBinding3
            (
                final Object component
                , final View root
                , final WebView webView
            )
            {
                super(root, 0, component);
                this.webView = webView;
            }

}
