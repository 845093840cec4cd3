/*
 * Binds a web view layout onto AbstractWebProgressBinding. viewIdMap puts seven views into slots 1
 * to 7 of an eight-slot array. The private constructor passes the linear layout in slot 0, the
 * linear progress indicator in slot 4 and the WebView in slot 5 to the base, then clears the tag
 * on container. The three overrides only set, test and clear a single dirty flag under the
 * instance lock.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class WebViewBinding2 extends AbstractWebProgressBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 1);

        viewIdMap.put(R.id.toolbar, 2);

        viewIdMap.put(R.id.toolbar_title, 3);

        viewIdMap.put(R.id.progress_bar, 4);

        viewIdMap.put(R.id.webview, 5);

        viewIdMap.put(R.id.progress_blocker, 6);

        viewIdMap.put(R.id.progress_circle, 7);

    }

    public long dirtyFlags = -1L;

    public WebViewBinding2(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 8, null, viewIdMap));
    }

    private WebViewBinding2(android.view.View root, Object[] bindings) {
        super(null, root, ((android.widget.LinearLayout) (bindings[0])), ((com.google.android.material.progressindicator.LinearProgressIndicator) (bindings[4])), ((android.webkit.WebView) (bindings[5])));
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
