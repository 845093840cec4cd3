/*
 * Binds a FrameLayout holding a Lottie animation, a LinearLayout, a title, a message and two
 * buttons. The buttons, the frame and both texts go to the base class; the animation and the
 * LinearLayout are only cast. executeBindings writes no view values and only clears the dirty word
 * that invalidateAll set to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class CelebrationBinding extends TwoButtonFrameBaseBinding {

    /**
     * Six ids fill slots 1 to 6, and slot 0 is the FrameLayout, which is why mapBindings is asked
     * for 7 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.animation_celebration, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.message, 4);
        viewIds.put(R.id.button_action, 5);
        viewIds.put(R.id.button_action_skip, 6);
    }
    public long dirtyFlags = -1L;

    public CelebrationBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 7, null, viewIds));
    }

    private CelebrationBinding(View view, Object[] bindings) {
        // The base class receives the action button, the skip button, the frame, the message (slot
        // 4) and the title (slot 3), so the two text slots are swapped relative to the id table.
        super(null, view, ((MaterialButton) bindings[5]), ((MaterialButton) bindings[6]), ((FrameLayout) bindings[0]), ((MaterialTextView) bindings[4]), ((MaterialTextView) bindings[3]));
        // Only type-checked; these views are not kept.
        LottieAnimationView celebrationAnimation = (LottieAnimationView) bindings[1];
        LinearLayout container = (LinearLayout) bindings[2];
        this.contentFrame.setTag(null);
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
