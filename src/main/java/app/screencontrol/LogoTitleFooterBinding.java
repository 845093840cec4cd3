/*
 * Concrete binding for a ConstraintLayout with a logo, title, subtitle, primary button and footer.
 * It maps six slots: slot 0 is the root and slots 1 to 5 come from the id table. Only the button
 * and two text views reach the base. The binding has no expressions or includes, so
 * executeBindings only clears dirtyFlags and invalidateAll only sets it and requests a rebind.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class LogoTitleFooterBinding extends AbstractLogoTitleFooterBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 1 and 2, logo and title, are found by the mapping but not passed to the base.
        sparseIntArray.put(R.id.logo, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.subtitle, 3);
        sparseIntArray.put(R.id.primary_button, 4);
        sparseIntArray.put(R.id.footer, 5);
    }

    public LogoTitleFooterBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 6, null, viewsWithIds));
    }

    private LogoTitleFooterBinding(View view, Object[] objArr) {
        // Follows the base's order: button in slot 4, footer in slot 5, subtitle in slot 3, then a
        // null component last.
        super(view, (MaterialButton) objArr[4], (MaterialTextView) objArr[5], (MaterialTextView) objArr[3], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves dirtyFlags at 1 rather than the -1 set above.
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
