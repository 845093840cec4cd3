/*
 * Binds a text input whose root is a B4PTextInputLayout wrapping a TextInputEditText. The
 * two-entry view array holds the layout at slot 0 and, at slot 1, the edit text found through the
 * text_input id. The constructor passes them to the base class in reverse slot order, clears the
 * layout's tag, stores itself under R.id.dataBinding and calls K0. J0 then reports true until G0
 * sets dirtyFlags to 0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public final class TextInputBinding extends TextInputBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_input, 1);
    }

    public TextInputBinding(View view) {
        this(view, ViewBinding.M0(view, 2, null, sViewsWithIds));
    }

    private TextInputBinding(View view, Object[] views) {
        super((Object) null, view, (TextInputEditText) views[1], (B4PTextInputLayout) views[0]);
        this.inputLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void K0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        N0();
    }
}
