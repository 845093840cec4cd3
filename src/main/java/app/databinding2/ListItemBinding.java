/*
 * Binds a list row: only the ConstraintLayout in slot 0 reaches ConstraintRootBinding. The bullet,
 * animation, text, chevron and details views in slots 1 to 5 are cast to check their types and
 * then dropped. The constructor clears rootLayout's tag, stores this binding on the given view
 * under R.id.dataBinding and marks it dirty. executeBindings later only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class ListItemBinding extends ConstraintRootBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bullet, 1);
        sViewsWithIds.put(R.id.animation, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.chevron, 4);
        sViewsWithIds.put(R.id.details, 5);
    }

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ListItemBinding(
            View view) {
        // Six slots: index 0 for the ConstraintLayout plus the five ids in sViewsWithIds.
        this(view, ViewBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    private ListItemBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0]);
        // Views without fields; cast only to check their types.
        LottieAnimationView animation = (LottieAnimationView) bindings[2];
        MaterialTextView bullet = (MaterialTextView) bindings[1];
        ImageView chevron = (ImageView) bindings[4];
        MaterialTextView details = (MaterialTextView) bindings[5];
        MaterialTextView text = (MaterialTextView) bindings[3];
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Runs last, after the tag is set, so the binding is fully built before a rebind is
        // requested.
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
