/*
 * Binds a fourteen-slot error screen with a FrameLayout root onto CashOutActionsBinding. Every
 * non-root slot, 1 to 13, is passed to the superclass, so no local casts are needed. With no
 * includes or expressions, the dirty-flag methods only record a pending rebind: K0 sets
 * mDirtyFlags to 1 and calls N0, G0 clears the flags, and J0 reports them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

public final class ErrorStepsBinding extends CashOutActionsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public ErrorStepsBinding(final View view) {
        this(view, v4.ViewBinding.M0(view, 14, null, sViewsWithIds));
    }

    private ErrorStepsBinding(final View view, final Object[] array) {
        // The six MaterialButtons share one type and go in slot order 8, 12, 7, 11, 9, 13. The
        // first argument is therefore R.id.button_chat and the third is R.id.button_connect;
        // reordering them compiles silently.
        super(null, view, (MaterialButton) array[8], (MaterialButton) array[12], (MaterialButton) array[7], (MaterialButton) array[11], (MaterialButton) array[9], (MaterialButton) array[13], (LinearLayout) array[2], (ImageView) array[3], (RecyclerView) array[6], (NestedScrollView) array[1], (LinearLayout) array[10], (TextView) array[5], (TextView) array[4]);
        // Briefly has all bits set; the final K0 call leaves it at 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) array[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Only clears the dirty flags; there are no bound expressions.
    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void K0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        N0();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Keys map R.id values to the slots the private constructor reads. An id moved to another
        // slot here must move in the argument list too.
        ErrorStepsBinding.sViewsWithIds.put(R.id.scroll_view, 1);
        ErrorStepsBinding.sViewsWithIds.put(R.id.container, 2);
        ErrorStepsBinding.sViewsWithIds.put(R.id.image_action_logo, 3);
        ErrorStepsBinding.sViewsWithIds.put(R.id.text_view_error_title, 4);
        ErrorStepsBinding.sViewsWithIds.put(R.id.text_view_error_desc, 5);
        ErrorStepsBinding.sViewsWithIds.put(R.id.recycler_view_steps, 6);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_connect, 7);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_chat, 8);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_learn_more, 9);
        ErrorStepsBinding.sViewsWithIds.put(R.id.secondary_container, 10);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_connect_2, 11);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_chat_2, 12);
        ErrorStepsBinding.sViewsWithIds.put(R.id.button_learn_more_2, 13);
    }
}
