/*
 * Binds a message dialog. The brief message, detail message and okay button map to slots 1 to 3,
 * and slot 0 is the LinearLayout root. Only the two message views go to the base. A rebind only
 * clears the dirty flag, since no values are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class MessageDialogBinding extends MessageDialogBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.brief_message, 1);
        viewIdMap.put(R.id.detail_message, 2);
        viewIdMap.put(R.id.button_okay, 3);
    }

    public MessageDialogBinding(View _root) {
        this(_root, mapBindings(_root, 4, null, viewIdMap));
    }

    private MessageDialogBinding(View _root, Object[] bindings) {
        // The okay button in slot 3 is mapped but not handed on. The null last argument is the
        // binding component.
        super(_root,
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[2],
            null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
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
