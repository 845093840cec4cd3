/*
 * Binds a layout made of a single TextView, which TextBaseBinding exposes as textView. It keeps
 * the same lock-guarded pendingFlags cycle as the other concrete bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import au.com.valbetec.R;

public final class SingleTextBinding extends TextBaseBinding {
    public long pendingFlags = -1;
    public SingleTextBinding(View view) {
        // No id table is given, and slot 0 of the one-slot array is cast straight to TextView; a
        // different root type throws ClassCastException.
        super(null, view, (TextView) v4.ViewBinding.mapBindings(view, 1, null, null)[0]);
        // Clears the TextView's plain tag; the binding itself is stored under the separate
        // dataBinding key on the next line.
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
