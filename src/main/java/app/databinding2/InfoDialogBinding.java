/*
 * Binds a LinearLayout with a scroll view, an image, six text views and a close button.
 * PlainBinding receives none of them: the constructor casts each view to check its type and keeps
 * no reference, so these views cannot be reached through this class. invalidateAll sets the dirty
 * word to 1, executeBindings clears it without writing any values, and hasPendingBindings tests
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;

import v4.ViewBinding;

public final class InfoDialogBinding extends PlainBinding {

    /**
     * Nine ids fill slots 1 to 9; slot 0 is the LinearLayout, so mapBindings is asked for 10
     * slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.scroll_view, 1);
        viewIds.put(R.id.image_view_info, 2);
        viewIds.put(R.id.text_view_title, 3);
        viewIds.put(R.id.text_view_description, 4);
        viewIds.put(R.id.text_view_access, 5);
        viewIds.put(R.id.text_view_access_desc, 6);
        viewIds.put(R.id.text_view_never, 7);
        viewIds.put(R.id.text_view_never_desc, 8);
        viewIds.put(R.id.button_close, 9);
    }
    public long dirtyFlags = -1L;

    public InfoDialogBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 10, null, viewIds));
    }

    private InfoDialogBinding(View view, Object[] bindings) {
        super(null, view);
        // Only type-checked; these views are not kept.
        MaterialButton closeButton = (MaterialButton) bindings[9];
        ImageView infoImage = (ImageView) bindings[2];
        NestedScrollView scrollView = (NestedScrollView) bindings[1];
        TextView accessText = (TextView) bindings[5];
        TextView accessDescText = (TextView) bindings[6];
        TextView descriptionText = (TextView) bindings[4];
        TextView neverText = (TextView) bindings[7];
        TextView neverDescText = (TextView) bindings[8];
        TextView titleText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Only the root LinearLayout has its plain tag cleared; this keyed tag stores the binding
        // on the view that was passed in.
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
