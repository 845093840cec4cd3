/*
 * Binds a guessed-name card: an image, a blocker image, an unguessed hint, and the guessed name
 * and details texts. Views are mapped into a six-slot array and five of them go to the superclass.
 * A dirty flag under the binding's lock marks pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class GuessedNameBinding extends ImageTextsBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.image_unguessed_blocker, 2);
        sViewsWithIds.put(R.id.text_unguessed_hint, 3);
        sViewsWithIds.put(R.id.text_guessed_name, 4);
        sViewsWithIds.put(R.id.text_guessed_details, 5);
    }

    public GuessedNameBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    private GuessedNameBinding(View root, Object[] bindings) {
        // This order differs from the slot numbering. Both images (slots 1 and 2) come first, then
        // the texts from slot 5 down to 3: details, name, hint.
        super((Object) null, root, (ImageView) bindings[1], (ImageView) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root view under the R.id.dataBinding key, where
        // View.getTag(R.id.dataBinding) can return it.
        root.setTag(R.id.dataBinding, this);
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
