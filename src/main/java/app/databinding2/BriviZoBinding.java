/*
 * Binds a ConstraintLayout holding a recycler view and a next button, and hands both to the base
 * class. A single flag word tracks pending work: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings tests it, all under this object's lock. No view values are written, so a
 * rebind only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class BriviZoBinding extends ButtonRecyclerBaseBinding {

    /**
     * Maps each layout id to its slot in the mapBindings array: recycler 1, button 2; slot 0 is
     * the ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recycler_view_brivizo_frequency, 1);
        viewIds.put(R.id.button_next, 2);
    }
    public long dirtyFlags = -1L;

    public BriviZoBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 3, null, viewIds));
    }

    private BriviZoBinding(View view, Object[] bindings) {
        super(null, view, ((MaterialButton) bindings[2]), ((RecyclerView) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the view under the dataBinding id, so it can be fetched later
        // with view.getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
