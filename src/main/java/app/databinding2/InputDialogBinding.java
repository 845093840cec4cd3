/*
 * Binds an input dialog with a title, subtitle, two text inputs and primary and secondary buttons,
 * passing six of the views to FormInputBinding. The constructor maps nine slots by id and casts
 * the rest only as a type check. It clears the tag of the NestedScrollView in slot 0, stores this
 * binding on the given view and marks it dirty. executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class InputDialogBinding extends FormInputBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.text_input_layout, 3);
        sViewsWithIds.put(R.id.text_input, 4);
        sViewsWithIds.put(R.id.text_input_layout_2, 5);
        sViewsWithIds.put(R.id.text_input_2, 6);
        sViewsWithIds.put(R.id.primary_button, 7);
        sViewsWithIds.put(R.id.secondary_button, 8);
    }

    /**
     * All bits are set until the constructor's invalidateAll lowers the value to 0x01.
     */
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public InputDialogBinding(
            View view) {
        this(view, ViewBinding.mapBindings(view, 9, null, sViewsWithIds));
    }

    private InputDialogBinding(View view, Object[] bindings) {
        // Argument order differs from slot order: buttons (7, 8), subtitle (2), first input (4),
        // second input layout (5), then title (1). Swapping two casts of the same type would
        // compile and put views into the wrong FormInputBinding fields.
        super(null, view, (MaterialButton) bindings[7], (MaterialButton) bindings[8], (MaterialTextView) bindings[2], (TextInputEditText) bindings[4], (B4PTextInputLayout) bindings[5], (MaterialTextView) bindings[1]);
        // Views without fields; cast only to check their types.
        TextInputEditText textInput2 = (TextInputEditText) bindings[6];
        B4PTextInputLayout textInputLayout = (B4PTextInputLayout) bindings[3];
        ((NestedScrollView) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x01L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }

}
