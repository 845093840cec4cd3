/*
 * Binds a scrollable action screen with a logo, title, subtitle and button. Views are mapped once
 * into a seven-slot array, and three of them go to the superclass. invalidateAll,
 * hasPendingBindings and executeBindings set, test and clear a single dirty flag under the
 * binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;


import v4.ViewBinding;

public final class ActionBinding2 extends ButtonTextBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.image_action_logo, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public ActionBinding2(View root) {
        this(root, ViewBinding.mapBindings(root, 7, (IncludedLayouts) null, sViewsWithIds));
    }

    private ActionBinding2(View root, Object[] bindings) {
        // Slot 6 is the button, slot 5 the subtitle and slot 4 the title. The scroll view,
        // container and logo (slots 1 to 3) are not used here.
        super((Object) null, root, (MaterialButton) bindings[6], (TextView) bindings[5], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Called last so that requestRebind is reached only after the fields and view tags are in
        // place. It also replaces the -1 set above with 1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

}
