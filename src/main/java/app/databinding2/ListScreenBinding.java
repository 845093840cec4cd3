/*
 * Binds a list screen with an included app bar, a RecyclerView, a dots indicator and a next
 * button. The app bar is held as a child binding. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's own dirty flag first and then forward to the app bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.DotsIndicator;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class ListScreenBinding extends CarouselBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    public static final IncludedLayouts includedLayouts;

    static {
        // Five slots: 0 for the root, 1 for the layout_appbar include placed under the root, and 2
        // to 4 for the list, dots indicator and next button.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, new String[]{"layout_appbar"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.dots_indicator, 3);
        sViewsWithIds.put(R.id.button_next, 4);
    }

    public ListScreenBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 5, includedLayouts, sViewsWithIds));
    }

    private ListScreenBinding(View root, Object[] bindings) {
        // Slot 1 holds the included layout's binding rather than a View, hence the
        // AppBarBindingBase cast.
        super((Object) null, root, (AppBarBindingBase) bindings[1], (MaterialButton) bindings[4], (DotsIndicator) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        // Link the included app bar binding back to this parent binding
        ViewBinding appBarBinding = this.appBar;
        if (appBarBinding != null) {
            setContainedBinding(appBarBinding);
        }
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        this.appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Checked outside the lock, so the screen reports pending work when either it or its app
        // bar is dirty.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }

        // The app bar is rebound only after this binding's own flag has been cleared.
        executeBindingsOn(this.appBar);
    }

}
