/*
 * Concrete binding for the sheet layout. The public constructor maps the view tree once, and the
 * private one casts the mapped slots into the base fields, tags the root and marks the binding
 * dirty. dirtyFlags is read and written under this object's lock: invalidateAll sets it to 1,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class BottomSheetBinding extends AbstractBottomSheetBinding {
    /**
     * Maps each view id to its index in the mapped array. Slot 0 is left for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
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

    static {
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.subtitle, 2);
        VIEWS_WITH_IDS.put(R.id.content, 3);
        VIEWS_WITH_IDS.put(R.id.primary_button, 4);
        VIEWS_WITH_IDS.put(R.id.secondary_button, 5);
    }

    public BottomSheetBinding(View view) {
        // Array size 6 is the highest slot number, 5, plus one.
        this(view, ViewBinding.mapBindings(view, 6, null, VIEWS_WITH_IDS));
    }

    // the views are mapped once and handed on to the super constructor
    private BottomSheetBinding(View view, Object[] bindings) {
        // Slots are reordered to fit the base parameter order: 3 is content, 4 and 5 are the
        // buttons, 2 is subtitle and 1 is title.
        super(null, view, (RecyclerView) bindings[3], (MaterialButton) bindings[4], (MaterialButton) bindings[5], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so a new binding reports pending bindings until executeBindings
        // runs.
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
