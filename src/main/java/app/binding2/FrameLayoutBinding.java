/*
 * Binding for a layout whose root is a FrameLayout with no other bound views. The constructor maps
 * a one-slot array, clears the root's tag, stores itself on the view under R.id.dataBinding and
 * marks itself dirty through invalidateAll.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class FrameLayoutBinding extends AbstractFrameBinding {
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

    public FrameLayoutBinding(View view) {
        // Size 1 and no id map leave only slot 0, the root FrameLayout.
        this(view, ViewBinding.mapBindings(view, 1, null, null));
    }

    // the views are mapped before the super constructor runs
    private FrameLayoutBinding(View view, Object[] bindings) {
        super(view, null);
        ((FrameLayout) bindings[0]).setTag(null);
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
