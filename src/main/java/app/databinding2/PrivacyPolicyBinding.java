/*
 * Binds the privacy policy update screen: a title, a subtitle, a list of update items, agreement
 * text, and accept and remind-me-later buttons. The constructor maps the NestedScrollView root
 * into seven slots, passes five views to RecyclerButtonsBinding and only casts the accept button.
 * One dirty bit is set by invalidateAll and cleared by executeBindings, which binds nothing
 * itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PrivacyPolicyBinding extends RecyclerButtonsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to the slots cast below, e.g. button_accept goes to slot 5; slot 0 is the root.
        sViewsWithIds.put(R.id.privacy_policy_title, 1);
        sViewsWithIds.put(R.id.privacy_policy_sub_title, 2);
        sViewsWithIds.put(R.id.recycler_view_update_items, 3);
        sViewsWithIds.put(R.id.privacy_policy_agreement_text, 4);
        sViewsWithIds.put(R.id.button_accept, 5);
        sViewsWithIds.put(R.id.button_remind_me_later, 6);
    }

    public PrivacyPolicyBinding(View v) {
        this(v, ViewBinding.mapBindings(v, 7, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private PrivacyPolicyBinding(View v, Object[] bindings) {
        // The base takes the remind-me-later button (6), agreement text (4), subtitle (2), title
        // (1) and list (3); the accept button is not among them.
        super((Object) null, v, (MaterialButton) bindings[6], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (RecyclerView) bindings[3]);
        MaterialButton acceptButton = (MaterialButton) bindings[5];

        ((NestedScrollView) bindings[0]).setTag((Object) null);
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
