/*
 * Binds a dialog layout whose slots hold a title text (1), a detail list (2) and a close button
 * (3). The base binding receives only the root view and 0. No values are bound, so the binding
 * keeps just a dirty flag, which invalidateAll sets at construction and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class DetailsDialogBinding extends PlainBinding
{
    
    /**
     * Gives view ids slots 1 to 3. With the root in slot 0, the lookup needs 4 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    
    public long dirtyFlags;
    
    public DetailsDialogBinding(final View view) {
        // 4 equals the highest slot in viewIdMap (3) plus one for the root.
        this(view, ViewBinding.mapBindings(view, 4, null, DetailsDialogBinding.viewIdMap));
    }
    
    private DetailsDialogBinding(final View view, final Object[] array) {
        super(null, view, 0);
        this.dirtyFlags = -1L;
        final MaterialButton materialButton = (MaterialButton)array[3];
        final RecyclerView recyclerView = (RecyclerView)array[2];
        final MaterialTextView materialTextView = (MaterialTextView)array[1];
        ((ConstraintLayout)array[0]).setTag( null);
        view.setTag(R.id.dataBinding, this);
        // This sets the flag to 1 and requests the first rebind once the root tag is in place.
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIdMap.put(R.id.text_view_title, 1);
        viewIdMap.put(R.id.recycler_view_details, 2);
        viewIdMap.put(R.id.button_close, 3);
    }
}
