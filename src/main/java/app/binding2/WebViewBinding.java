/*
 * Binding for a web page screen. The constructor maps a six-slot array, passes the root, progress
 * bar, toolbar, toolbar title and WebView to the base fields, stores itself on the root view under
 * R.id.dataBinding and marks itself dirty. dirtyFlags is set to 1 by invalidateAll and cleared by
 * executeBindings under this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class WebViewBinding extends AbstractWebViewBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slots 1 to 5. Slot 0 is the root LinearLayout, and the app bar at slot 1 is not passed
        // to the base.
        VIEWS_WITH_IDS.put(R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 3);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 4);
        VIEWS_WITH_IDS.put(R.id.webview, 5);
    }

    public WebViewBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 6, null, VIEWS_WITH_IDS));
    }

    // the views are mapped once and handed on to the super constructor
    private WebViewBinding(View view, Object[] bindings) {
        // Slot 4 fills progressBar ahead of slots 2 and 3, matching the base parameter order.
        super(null, view, (LinearLayout) bindings[0], (LinearProgressIndicator) bindings[4], (MaterialToolbar) bindings[2], (MaterialTextView) bindings[3], (WebView) bindings[5]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
