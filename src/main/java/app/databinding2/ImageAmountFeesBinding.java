/*
 * Binds a ConstraintLayout holding an image, an amount text and a fees text. The layout and both
 * text views go to AmountFeesBinding, and the image is only cast. invalidateAll sets the dirty
 * word to 1 and executeBindings clears it without binding any values; hasPendingBindings is true
 * while the word is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class ImageAmountFeesBinding extends AmountFeesBinding {

    /**
     * The image, amount and fees take slots 1 to 3, and slot 0 is the layout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.image, 1);
        viewIds.put(R.id.amount, 2);
        viewIds.put(R.id.fees, 3);
    }
    public long dirtyFlags = -1L;

    public ImageAmountFeesBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 4, null, viewIds));
    }

    private ImageAmountFeesBinding(View view, Object[] bindings) {
        // AmountFeesBinding takes the view first and the binding object last, so null ends this
        // argument list.
        super(view, ((ConstraintLayout) bindings[0]), ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[3]), null);
        // Only type-checked; this view is not kept.
        ImageView image = (ImageView) bindings[1];
        this.layout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
