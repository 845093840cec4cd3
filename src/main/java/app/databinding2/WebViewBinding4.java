/*
 * Binds a web view screen with an app bar, toolbar and title, a progress bar, the WebView and a
 * spacer. Only the ConstraintLayout in slot 0, the progress bar in slot 4 and the WebView in slot
 * 5 reach WebContentBaseBinding. Slots 1, 2, 3 and 6 are cast to check their types and then
 * dropped. The constructor clears rootLayout's tag, stores this binding on the given view and
 * marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class WebViewBinding4 extends WebContentBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.spacer, 6);
    }

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public WebViewBinding4(
            View view) {
        // Seven slots: 0 for the ConstraintLayout and 1 to 6 from sViewsWithIds.
        this(view, ViewBinding.mapBindings(view, 7, null, sViewsWithIds));
    }

    private WebViewBinding4(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (LinearProgressIndicator) bindings[4], (WebView) bindings[5]);
        // Views without fields; cast only to check their types.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        Space spacer = (Space) bindings[6];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        MaterialTextView toolbarTitle = (MaterialTextView) bindings[3];
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

}
