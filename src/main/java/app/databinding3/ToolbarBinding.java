package app.databinding3;

import android.view.View;

import au.com.valbetec.R;

import v4.ViewBinding;

/**
 * Binding of layout_toolbar, the toolbar that layout_appbar includes; the app bar reads no view
 * of it, so it keeps only its root.
 */
public final class ToolbarBinding extends ViewBinding {
    public long dirtyFlags = -1;

    public ToolbarBinding(View view) {
        super(view, 0, null);
        ViewBinding.mapBindings(view, 1, null, null);
        view.setTag(null);
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void K0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        N0();
    }
}
