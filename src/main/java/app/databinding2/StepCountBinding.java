/*
 * Binds a step-count row. The step count and guideline text views map to slots 1 and 2 under a
 * LinearLayout root, but only the guideline view in slot 2 is passed to the base. A rebind binds
 * no values and only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import au.com.valbetec.R;

import databinding.GuidelineBaseBinding;

public final class StepCountBinding extends GuidelineBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_view_step_count, 1);
        viewIdMap.put(R.id.text_view_guideline, 2);
    }

    /**
     * Starts at -1, so the binding reads as pending until the first executeBindings sets it to 0.
     * invalidateAll sets it back to 1.
     */
    public long dirtyFlags = -1L;

    public StepCountBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIdMap));
    }

    private StepCountBinding(View view, Object[] bindings) {
        super(null, view,
            (TextView) bindings[2]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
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
