/*
 * Binds the PIN lock layout, which includes the keyboard layout, and keeps the included keyboard
 * binding in step with its own dirty state. The constructor maps a four-slot view array and passes
 * the keyboard binding and the two id'd views to the base class. It then links the keyboard back
 * to this binding and invalidates all. Invalidation, pending checks and execution each reach into
 * the keyboard as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;


import v4.ViewBinding;

public final class PinLockBinding extends PinLockBase {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Four slots: 0 is the root constraint layout, 1 the included keyboard, 2 the PIN layout
        // and 3 the status text.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0,
                new int[]{1},
                new int[]{R.layout.view_key_board},
                new String[]{"view_key_board"});

        viewsWithIds.put(R.id.layout_pin, 2);

        viewsWithIds.put(R.id.text_view_pincode_status, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
        // The included keyboard has its own bindings, so it is executed along with this one (on
        // the keyboard itself: its pending-bindings call goes back to this containing binding,
        // which is executing and would only schedule another frame, one after another).
        executeBindingsOn(keyBoard);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A keyboard that is still dirty keeps this binding pending even after its own flag is
        // cleared.
        if (this.keyBoard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This binding uses 0x2 rather than the 0x1 of the other bindings. Any non-zero value
            // makes hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        // The keyboard is invalidated too, so both flags are set before the rebind request.
        keyBoard.invalidateAll();
        requestRebind();
    }

    public PinLockBinding(View root) {
        // Four is the root, the included keyboard and the two id entries.
        this(root, ViewBinding.mapBindings(root, 4, includes, viewsWithIds));
    }

    private PinLockBinding(View root, Object[] bindings) {
        super(null, root,
                (KeyBoardBase) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]
        );
        ViewBinding keyBoard = this.keyBoard;
        // The null check skips linking when slot 1 holds no binding.
        if (keyBoard != null) {
            keyBoard.setContainedBinding(this);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
