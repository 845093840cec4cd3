/*
 * Concrete binding for the form layout. The public constructor maps views into a seven-slot array,
 * and the private one casts slots 1, 2, 4, 5 and 6 into the base fields, stores itself on the root
 * view under R.id.dataBinding and marks itself dirty. Each method reads and writes dirtyFlags only
 * under this object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class FormBinding extends AbstractFormBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // Slot numbers 1 to 6 index the array that mapBindings returns. Slot 0 holds the
        // NestedScrollView root, so the size passed is 7.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(R.id.subtitle, 2);
        VIEWS_WITH_IDS.put(R.id.text_input_layout, 3);
        VIEWS_WITH_IDS.put(R.id.text_input, 4);
        VIEWS_WITH_IDS.put(R.id.primary_button, 5);
        VIEWS_WITH_IDS.put(R.id.secondary_button, 6);
    }

    public FormBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 7, null, VIEWS_WITH_IDS));
    }

    // the views are mapped once and handed on to the super constructor
    private FormBinding(View view, Object[] bindings) {
        // Slots are reordered to fit the base parameter order: 5 and 6 are the buttons, 2 is
        // subtitle, 4 is textInput and 1 is title.
        super(null, view, (MaterialButton) bindings[5], (MaterialButton) bindings[6], (MaterialTextView) bindings[2], (TextInputEditText) bindings[4], (MaterialTextView) bindings[1]);
        B4PTextInputLayout b4PTextInputLayout = (B4PTextInputLayout) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, so hasPendingBindings returns true until executeBindings clears
        // it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
