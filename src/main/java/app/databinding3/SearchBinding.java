/*
 * Binds a search dialog layout under a LinearLayout root: a title, a message, a search field
 * inside a text input layout, a list and a close button. The id table assigns slots 1 to 6 and the
 * root takes slot 0. The constructor passes all seven views to the base class, clears the root's
 * tag, stores itself under R.id.dataBinding and calls K0.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class SearchBinding extends app.binding.LayoutMultipleChoiceDialogBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.text_input_layout_search, 3);
        sViewsWithIds.put(R.id.text_input_search, 4);
        sViewsWithIds.put(R.id.list, 5);
        sViewsWithIds.put(R.id.button_close, 6);
    }

    public SearchBinding(View view) {
        // The array size of 7 covers the root at slot 0 plus the six mapped ids.
        this(view, ViewBinding.M0(view, 7, null, sViewsWithIds));
    }

    private SearchBinding(View view, Object[] views) {
        // Arguments follow the base constructor's order, not slot order: the close button from
        // slot 6 comes first and the title from slot 1 comes last, so a change to either order
        // needs a matching change here.
        super((Object) null, view, (MaterialButton) views[6], (LinearLayout) views[0], (RecyclerView) views[5], (MaterialTextView) views[2], (B4PTextInputLayout) views[3], (TextInputEditText) views[4], (MaterialTextView) views[1]);
        this.root.setTag((Object) null);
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
