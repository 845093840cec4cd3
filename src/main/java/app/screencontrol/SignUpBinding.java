/*
 * Concrete binding for a sign-up form under a NestedScrollView root. It maps thirteen slots and
 * passes the base its footnote container, two buttons, subtitle, both edit texts, second layout,
 * touPp view, title and focus view. It has no expressions or includes, so its only state is
 * dirtyFlags: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it,
 * all under the instance lock.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class SignUpBinding extends AbstractSignUpBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Thirteen slots with no includes: 0 is the NestedScrollView root, 1 to 12 the ids below;
        // adding an id means raising the count passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.subtitle, 3);
        sparseIntArray.put(R.id.text_input_layout, 4);
        sparseIntArray.put(R.id.text_input, 5);
        sparseIntArray.put(R.id.text_input_layout_2, 6);
        sparseIntArray.put(R.id.text_input_2, 7);
        sparseIntArray.put(R.id.primary_button, 8);
        sparseIntArray.put(R.id.secondary_button, 9);
        sparseIntArray.put(R.id.foot_note_container, 10);
        sparseIntArray.put(R.id.text_tou_pp, 11);
        sparseIntArray.put(R.id.focus_view, 12);
    }

    public SignUpBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 13, null, viewsWithIds));
    }

    private SignUpBinding(View view, Object[] objArr) {
        // The base takes slots in the order 10, 8, 9, 3, 5, 7, 6, 11, 2, 12. Slots 1 and 4 are
        // found but not passed on.
        super(null, view, (LinearLayout) objArr[10], (MaterialButton) objArr[8], (MaterialButton) objArr[9], (MaterialTextView) objArr[3], (TextInputEditText) objArr[5], (TextInputEditText) objArr[7], (B4PTextInputLayout) objArr[6], (MaterialTextView) objArr[11], (MaterialTextView) objArr[2], (View) objArr[12]);
        // Replaced by 1 in invalidateAll before the constructor returns.
        this.dirtyFlags = -1;
        ((NestedScrollView) objArr[0]).setTag(null);
        // Lets code holding the scroll view look this binding up with getTag(R.id.dataBinding).
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
