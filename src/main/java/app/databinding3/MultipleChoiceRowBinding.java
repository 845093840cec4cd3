/*
 * Binds a multiple choice row whose LinearLayout root holds an image and a text view. The view
 * array has 3 entries: the root at 0 and the two mapped ids at 1 and 2. Only the root is used: its
 * tag is cleared, this binding is stored on the root under R.id.dataBinding, and K0 marks it dirty
 * until G0 runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import app.databinding2.PlainBinding;

import v4.ViewBinding;

public class MultipleChoiceRowBinding extends PlainBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.id_multiple_choice_row_image, 1);
        sViewsWithIds.put(R.id.id_multiple_choice_row_text, 2);
    }

    public MultipleChoiceRowBinding(View view) {
        this(view, ViewBinding.M0(view, 3, null, sViewsWithIds));
    }

    private MultipleChoiceRowBinding(View view, Object[] views) {
        // Only the root view goes up to PlainBinding, and the image and text slots are not kept in
        // any field.
        super((Object) null, view);
        ((LinearLayout) views[0]).setTag((Object) null);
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
