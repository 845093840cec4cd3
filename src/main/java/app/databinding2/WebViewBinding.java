/*
 * Binds a layout whose only mapped view is a WebView, which fills the one slot of the mapBindings
 * array and goes straight to the base class. executeBindings only clears the dirty word that
 * invalidateAll sets to 1.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class WebViewBinding extends WebViewBaseBinding {
    public long dirtyFlags = -1L;

    public WebViewBinding(View view) {
        // The mapping array is used once, inline, because it has no other slot to read.
        super(null, view, ((WebView) ViewBinding.mapBindings(view, 1, null, null)[0]));
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
