/*
 * Binds a screen with a web view and a button under a ConstraintLayout root. The web view in slot
 * 1 is the only view given to the base; the button in slot 2 is mapped by id but not passed on. A
 * rebind clears the flag without binding any values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import au.com.valbetec.R;

public final class WebButtonBinding extends WebViewBinding3 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view, 1);
        viewIdMap.put(R.id.button, 2);
    }

    public long dirtyFlags = -1L;

    public WebButtonBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIdMap));
    }

    private WebButtonBinding(View view, Object[] bindings) {
        super(null, view, (WebView) bindings[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, so the dataBinding tag is already set on the view when the rebind is
        // requested.
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
