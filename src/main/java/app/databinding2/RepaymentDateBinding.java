/*
 * Binds a LinearLayout with title and description texts, an old and a new date text, and two
 * buttons. ThreeTextBinding receives the description, new-date and old-date views; the title, the
 * date row and both buttons are only cast. executeBindings writes nothing and only clears the flag
 * word that invalidateAll sets to 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class RepaymentDateBinding extends ThreeTextBinding {

    /**
     * Seven ids fill slots 1 to 7, and the root LinearLayout takes slot 0, giving 8 slots in all.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.text_view_title, 1);
        viewIds.put(R.id.text_view_desc, 2);
        viewIds.put(R.id.ll_repayment_date, 3);
        viewIds.put(R.id.text_view_old_date, 4);
        viewIds.put(R.id.text_view_new_date, 5);
        viewIds.put(R.id.button_delay_repayment, 6);
        viewIds.put(R.id.button_cancel, 7);
    }
    public long dirtyFlags = -1L;

    public RepaymentDateBinding(View view) {
        // Maps the layout's views once and hands them to the constructor below.
        this(view, ViewBinding.mapBindings(view, 8, null, viewIds));
    }

    private RepaymentDateBinding(View view, Object[] bindings) {
        // ThreeTextBinding's first, second and third views are the description (slot 2), the new
        // date (slot 5) and the old date (slot 4), so the new date comes before the old one.
        super(null, view, ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[5]), ((MaterialTextView) bindings[4]));
        // Only type-checked; these views are not kept.
        MaterialButton cancelButton = (MaterialButton) bindings[7];
        MaterialButton delayRepaymentButton = (MaterialButton) bindings[6];
        LinearLayout repaymentDateLayout = (LinearLayout) bindings[3];
        MaterialTextView titleText = (MaterialTextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
