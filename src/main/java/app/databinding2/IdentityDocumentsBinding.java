/*
 * Binds an identity documents screen with passport, driver's licence, Medicare and user-detail
 * cards, an agreement checkbox, a next button and a progress bar. The public constructor maps the
 * whole view tree once into a 34-slot array, and the private one picks eighteen views out by index
 * and hands them to the superclass. A single dirty flag, read and written only under the binding's
 * lock, reports pending work. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class IdentityDocumentsBinding extends SummaryCardsBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 33 ids occupy slots 1 to 33 and slot 0 holds the top ConstraintLayout, which gives
        // the 34 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.layout_passport, 5);
        sViewsWithIds.put(R.id.passport_title, 6);
        sViewsWithIds.put(R.id.passport_label_1, 7);
        sViewsWithIds.put(R.id.text_view_passport_id, 8);
        sViewsWithIds.put(R.id.passport_label_2, 9);
        sViewsWithIds.put(R.id.text_view_country_code, 10);
        sViewsWithIds.put(R.id.layout_drivers_license, 11);
        sViewsWithIds.put(R.id.license_title, 12);
        sViewsWithIds.put(R.id.license_label_1, 13);
        sViewsWithIds.put(R.id.text_view_state, 14);
        sViewsWithIds.put(R.id.license_label_2, 15);
        sViewsWithIds.put(R.id.text_view_licence_number, 16);
        sViewsWithIds.put(R.id.license_card_label, 17);
        sViewsWithIds.put(R.id.text_view_licence_card, 18);
        sViewsWithIds.put(R.id.layout_medicare, 19);
        sViewsWithIds.put(R.id.text_view_medicare_number, 20);
        sViewsWithIds.put(R.id.layout_user_detail, 21);
        sViewsWithIds.put(R.id.text_view_name, 22);
        sViewsWithIds.put(R.id.text_view_name_value, 23);
        sViewsWithIds.put(R.id.text_view_dob, 24);
        sViewsWithIds.put(R.id.text_view_dob_value, 25);
        sViewsWithIds.put(R.id.text_view_previous_address, 26);
        sViewsWithIds.put(R.id.text_view_previous_address_value, 27);
        sViewsWithIds.put(R.id.text_view_current_address, 28);
        sViewsWithIds.put(R.id.text_view_current_address_value, 29);
        sViewsWithIds.put(R.id.checkbox_agreement, 30);
        sViewsWithIds.put(R.id.agreement_text, 31);
        sViewsWithIds.put(R.id.button_next, 32);
        sViewsWithIds.put(R.id.progress_bar, 33);
    }

    public IdentityDocumentsBinding(View root) {
        this(root, ViewBinding.mapBindings(root, 34, (IncludedLayouts) null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass by index
    private IdentityDocumentsBinding(View root, Object[] bindings) {
        // The first three arguments are the agreement text (31), the next button (32) and the
        // checkbox (30). The licence, Medicare and passport cards (11, 19, 5) follow, then twelve
        // text views. The scroll view, container, titles, subtitle, most labels and the progress
        // bar are not passed. Twelve arguments share the MaterialTextView type, so a wrong index
        // still compiles; check each index against the id map above when editing.
        super((Object) null, root, (MaterialTextView) bindings[31], (MaterialButton) bindings[32], (CheckBox) bindings[30], (CardView) bindings[11], (CardView) bindings[19], (CardView) bindings[5], (MaterialTextView) bindings[17], (MaterialTextView) bindings[10], (MaterialTextView) bindings[29], (MaterialTextView) bindings[25], (MaterialTextView) bindings[18], (MaterialTextView) bindings[16], (MaterialTextView) bindings[20], (MaterialTextView) bindings[23], (MaterialTextView) bindings[8], (MaterialTextView) bindings[26], (MaterialTextView) bindings[27], (MaterialTextView) bindings[14]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and requests a rebind as the final constructor step, after both
        // tags are set.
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
            // No view is updated here; the method only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

}
