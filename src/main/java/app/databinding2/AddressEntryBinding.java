/*
 * Binds the address-entry form layout. The constructor asks ViewBinding.mapBindings for a 24-slot
 * array, using SPS_ID_TO_INDEX to put each view id at a fixed slot, then passes the button, seven
 * edit texts, the root layout and the title to the superclass. dirtyFlags is the only binding
 * state and is read and written while synchronized on the instance. invalidateAll sets it to 1,
 * and the constructor calls invalidateAll last; executeBindings clears it without setting any view
 * values. hasPendingBindings reports whether the flag is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class AddressEntryBinding extends PersonalDetailsBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not in the map and is read as
     * the root ConstraintLayout. Slots run from 1 to 23, so the array needs 24 entries, which is
     * the count passed to mapBindings.
     */
    public static final SparseIntArray SPS_ID_TO_INDEX       = new SparseIntArray ();

    static {
        SPS_ID_TO_INDEX.put       (R.id.scroll_view,                  1);
        SPS_ID_TO_INDEX.put       (R.id.container,                    2);
        SPS_ID_TO_INDEX.put       (R.id.title,                        3);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_unit_number,4);
        SPS_ID_TO_INDEX.put       (R.id.edittext_unit_number,         5);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_street_number,6);
        SPS_ID_TO_INDEX.put       (R.id.edittext_street_number,         7);
        SPS_ID_TO_INDEX.put       (R.id.first_barrier,                8);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_street_name,9);
        SPS_ID_TO_INDEX.put       (R.id.edittext_street_name,         10);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_street_type,11);
        SPS_ID_TO_INDEX.put       (R.id.edittext_street_type,         12);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_suburb,     13);
        SPS_ID_TO_INDEX.put       (R.id.edittext_suburb,              14);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_postcode,   15);
        SPS_ID_TO_INDEX.put       (R.id.edittext_postcode,            16);
        SPS_ID_TO_INDEX.put       (R.id.second_barrier,               17);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_state,      18);
        SPS_ID_TO_INDEX.put       (R.id.edittext_state,               19);
        SPS_ID_TO_INDEX.put       (R.id.text_input_layout_country,    20);
        SPS_ID_TO_INDEX.put       (R.id.edittext_country,             21);
        SPS_ID_TO_INDEX.put       (R.id.third_barrier,                22);
        SPS_ID_TO_INDEX.put       (R.id.button_next,                  23);
    }

    /**
     * Starts at -1, so a new binding already counts as pending; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public AddressEntryBinding(final View view) {
        this (view, ViewBinding.mapBindings (view, 24, null, SPS_ID_TO_INDEX));
    }

    private AddressEntryBinding (
        final View view, final Object[] bindings) {
        // Passes slots 23, 16, 19, 10, 7, 12, 14, 5, 0 and 3. The edit texts go in as postcode,
        // state, street name, street number, street type, suburb and unit number, which is not
        // their slot order.
        super (null, view, (MaterialButton) bindings[23], (TextInputEditText) bindings[16],
            (TextInputEditText) bindings[19], (TextInputEditText) bindings[10],
            (TextInputEditText) bindings[7], (TextInputEditText) bindings[12],
            (TextInputEditText) bindings[14], (TextInputEditText) bindings[5],
            (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3]);

        this.formLayout.setTag (null);
        // Stores this binding on the root view under the dataBinding key; a keyed tag is held
        // apart from the plain tag that setTag(Object) sets.
        view.setTag (R.id.dataBinding, this);
        this.invalidateAll ();
    }

    @Override
    public final void executeBindings () {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings () {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll () {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // Runs after the lock is released, when the flag is already 1, so hasPendingBindings
        // returns true until executeBindings clears it.
        this.requestRebind ();
    }
}
