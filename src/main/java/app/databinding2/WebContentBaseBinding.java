/*
 * Base binding for a web page screen. A ConstraintLayout, a linear progress indicator and a
 * WebView are stored in final fields, in that constructor order, after the root view and component
 * are passed to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import v4.ViewBinding;

public abstract class WebContentBaseBinding extends ViewBinding {

    public final ConstraintLayout rootLayout;

    public final LinearProgressIndicator progressBar;

    public final WebView webView;

    public WebContentBaseBinding(Object _bindingComponent, View _root,
            ConstraintLayout rootLayout,
            LinearProgressIndicator progressBar,
            WebView webView) {
        super(_root, 0, _bindingComponent);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
