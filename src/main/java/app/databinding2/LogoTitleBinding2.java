/*
 * Binds a card with a logo, title, subtitle, primary button and contact text. The constructor maps
 * the root into six slots and passes five views to ActionCardBinding, with null as the last base
 * argument. A single dirty bit is set by invalidateAll and cleared by executeBindings, which binds
 * nothing itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class LogoTitleBinding2 extends ActionCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to the slots cast below, e.g. primary_button is slot 4; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.primary_button, 4);
        sViewsWithIds.put(R.id.text_view_contact, 5);
    }

    public LogoTitleBinding2(View v) {
        this(v, ViewBinding.mapBindings(v, 6, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private LogoTitleBinding2(View v, Object[] bindings) {
        // The base takes the root view first, with no leading object; the contact text (slot 5)
        // sits between the subtitle (slot 3) and the title (slot 2).
        super(v, (ImageView) bindings[1], (MaterialButton) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2], null);

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }
}
