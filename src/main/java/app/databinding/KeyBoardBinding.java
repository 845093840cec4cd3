/*
 * Maps a keypad layout into a 17-slot array and exposes its rows and one image view through the
 * base class. It has no variables to bind, so executeBindings only clears the dirty flag, and
 * hasPendingBindings reports just that flag. invalidateAll sets the flag and asks for a rebind. It
 * has no included layouts and passes null for the include table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import v4.ViewBinding;

public final class KeyBoardBinding extends KeyBoardBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {

        // Slots follow the layout tree: each row id comes before the ids of its keys, and slot 0
        // is left for the root.
        viewsWithIds.put(R.id.layout_row_one, 1);

        viewsWithIds.put(R.id.text_view_key_one, 2);

        viewsWithIds.put(R.id.text_view_key_two, 3);

        viewsWithIds.put(R.id.text_view_key_three, 4);

        viewsWithIds.put(R.id.layout_row_two, 5);

        viewsWithIds.put(R.id.text_view_key_four, 6);

        viewsWithIds.put(R.id.text_view_key_five, 7);

        viewsWithIds.put(R.id.text_view_key_six, 8);

        viewsWithIds.put(R.id.layout_row_three, 9);

        viewsWithIds.put(R.id.text_view_key_seven, 10);

        viewsWithIds.put(R.id.text_view_key_eight, 11);

        viewsWithIds.put(R.id.text_view_key_nine, 12);

        viewsWithIds.put(R.id.layout_row_four, 13);

        // Slot 14 becomes imageView. The key views in slots 2 to 4, 6 to 8, 10 to 12, 15 and 16
        // are mapped, but no field keeps them.
        viewsWithIds.put(R.id.image_view_biometric, 14);

        viewsWithIds.put(R.id.text_view_key_zero, 15);

        viewsWithIds.put(R.id.image_view_remove, 16);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean.
            dirtyFlags = 0x0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public KeyBoardBinding(View root) {
        // Seventeen is the root plus the sixteen id entries above.
        this(root, ViewBinding.mapBindings(root, 17, null, viewsWithIds));
    }

    private KeyBoardBinding(View root, Object[] bindings) {
        // For example, bindings[13] is layout_row_four and comes first among the rows, because the
        // base constructor takes rows alphabetically. Slot 0 is the root linear layout, passed as
        // keyRowsLayout.
        super(null, root,
                (ImageView) bindings[14], (LinearLayout) bindings[0], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[5]
        );
        // The root's tag is cleared before the root is tagged with this binding.
        this.keyRowsLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
