/*
 * The constructor maps the root, casts it to ViewPager2 for the parent, clears its plain tag and
 * stores this binding under R.id.dataBinding. invalidateAll sets the flag to 1 and asks for a
 * rebind; executeBindings only clears it, and hasPendingBindings is true while it is nonzero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import au.com.valbetec.R;

import databinding.TimerViewpagerBinding;

/**
 * Binding of view_timer_viewpager: one slot, the pager at the root. No data is bound.
 */
public final class ViewTimerViewpagerBinding extends TimerViewpagerBinding {
    public long dirtyFlags = -1L;

    public ViewTimerViewpagerBinding(View view) {
        this(view, mapBindings(view, 1, null, (SparseIntArray) null));
    }

    private ViewTimerViewpagerBinding(View view, Object[] bindings) {
        super(null, view, (ViewPager2) bindings[0]);
        // viewPager is slot 0, the root itself, so this clears the root's plain tag.
        this.viewPager.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
