/*
 * Binds a five-slot bank list layout: the root at slot 0, the included app bar at slot 1, and a
 * title, a scroll view and the RecyclerView at slots 2 to 4. Only the RecyclerView goes to
 * RecyclerViewBinding. The app bar binding is kept so that G0, J0 and K0 can drive it alongside
 * this binding's mDirtyFlags, which they read and write under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;

public final class BanksListBinding extends RecyclerViewBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final AppBarBindingBase appBarBinding;

    public long mDirtyFlags;

    public BanksListBinding(final View view) {
        this(view, v4.ViewBinding.M0(view, 5, sIncludes, sViewsWithIds));
    }

    private BanksListBinding(final View view, final Object[] array) {
        // Slot 4 is R.id.recycler_view_cs_list.
        super(null, view, (RecyclerView) array[4]);
        this.mDirtyFlags = -1L;
        // Views without a field are still type-checked.
        final NestedScrollView nestedScrollView = (NestedScrollView) array[3];
        final TextView textView = (TextView) array[2];
        // Assigned before the closing K0 call, which calls appBarBinding.K0.
        this.appBarBinding = (AppBarBindingBase) array[1];
        if (this.appBarBinding != null) {
            this.appBarBinding.setContainedBinding(this);
        }
        ((LinearLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Clears the dirty flags and runs the included app bar binding.
    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The app bar is bound on every G0 call, whether or not this binding had dirty flags.
        this.appBarBinding.H0();
    }

    // Pending when this binding or the included app bar binding is dirty.
    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (appBarBinding.J0()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void K0() {
        synchronized (this) {
            // Overwrites the constructor's -1 with 1 before the app bar is marked as well.
            this.mDirtyFlags = 1L;
        }
        this.appBarBinding.K0();
        N0();
    }

    static {
        sIncludes = new IncludedLayouts(5);
        final String[] tag = new String[1];
        tag[0] = "layout_appbar";
        // One include: layout R.layout.layout_appbar with tag "layout_appbar" goes to slot 1, the
        // slot the private constructor casts to AppBarBindingBase.
        sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, tag);
        (sViewsWithIds = new SparseIntArray()).put(R.id.text_view_title, 2);
        BanksListBinding.sViewsWithIds.put(R.id.scroll_view_banks, 3);
        BanksListBinding.sViewsWithIds.put(R.id.recycler_view_cs_list, 4);
    }
}
