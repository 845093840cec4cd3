/*
 * Binds a dialog layout that exposes no views. viewIdMap places five views in slots 1 to 5 of a
 * six-slot array, and the constructor clears the tag of the linear layout in slot 0. The dirty
 * flag, guarded by the instance lock, is set to 1 by invalidateAll, read by hasPendingBindings and
 * reset by executeBindings.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class RatingDialogBinding extends RatingBaseBinding {

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.title, 1);

        viewIdMap.put(R.id.button_meh, 2);

        viewIdMap.put(R.id.button_okay, 3);

        viewIdMap.put(R.id.button_love_it, 4);

        viewIdMap.put(R.id.button, 5);

    }

    public long dirtyFlags = -1L;

    public RatingDialogBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 6, null, viewIdMap));
    }

    private RatingDialogBinding(android.view.View root, Object[] bindings) {
        super(null, root);
        ((android.widget.LinearLayout) (bindings[0])).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves the binding pending until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
