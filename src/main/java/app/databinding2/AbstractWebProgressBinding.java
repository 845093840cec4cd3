/*
 * Base binding for a web page shown with a linear progress indicator in a LinearLayout. The
 * container, indicator and WebView are final public fields, set once by a subclass that passes the
 * component first, then the root, then the three views.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import v4.ViewBinding;

public abstract class AbstractWebProgressBinding extends ViewBinding {
    public final LinearLayout container;
    public final LinearProgressIndicator progressIndicator;
    public final WebView webView;
    
    public AbstractWebProgressBinding(
        final Object bindingComponent,
        final View bindingRoot,
        final LinearLayout container,
        final LinearProgressIndicator progressIndicator, 
        final WebView webView
    ) {
        super(bindingRoot, 0, bindingComponent);
        this.container = container;
        this.progressIndicator = progressIndicator;
        this.webView = webView;
    }
}
