/*
 * Binds a three-slot layout onto RecyclerAppbarBinding: the root LinearLayout at 0, the
 * RecyclerView at 1 and the included app bar at 2. G0 acts on a dirty bit rather than only
 * resetting flags. It snapshots and clears mDirtyFlags under the lock, runs the list step when bit
 * 0x1 was set, then binds the app bar.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AnalyticsLogger;
import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;

public final class RecyclerAppbarFragmentBinding extends RecyclerAppbarBinding {

    public static final IncludedLayouts sIncludes;

    public final AppBarBindingBase appBarBinding;

    public long mDirtyFlags;

    public RecyclerAppbarFragmentBinding(final View view) {
        // Null is passed for the id table; the only slots read are 0, 1 and the include at 2.
        this(view, v4.ViewBinding.M0(view, 3, sIncludes, null));
    }

    private RecyclerAppbarFragmentBinding(final View view, final Object[] array) {
        super(null, view, (RecyclerView) array[1]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag((Object) null);
        this.appBarBinding = (AppBarBindingBase) array[2];
        if (this.appBarBinding != null) {
            this.appBarBinding.setContainedBinding(this);
        }
        ((LinearLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Configures the list on the first full bind, then runs the included app bar binding.
    @Override
    public final void G0() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            // Example: after K0 the snapshot is 1, 1 & 0x1 is nonzero, and the call runs. A second
            // G0 with no K0 in between snapshots 0 and skips it.
            AnalyticsLogger.applyBottomNavPadding(this.recyclerView);
        }
        // Runs even when the snapshot was 0.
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
            this.mDirtyFlags = 1L;
        }
        this.appBarBinding.K0();
        N0();
    }

    static {
        sIncludes = new IncludedLayouts(3);
        final String[] tag = new String[1];
        tag[0] = "layout_appbar";
        RecyclerAppbarFragmentBinding.sIncludes.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_appbar}, tag);
    }
}
