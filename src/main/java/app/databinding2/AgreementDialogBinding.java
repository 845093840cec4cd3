/*
 * Binds the agreement dialog layout. It looks up eleven slots, the root in slot 0 and ten views by
 * id, and seven of those views go to the base binding. No values are bound, so the dirty flag only
 * shows whether executeBindings has run since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class AgreementDialogBinding extends BaseAgreementDialogBinding
{
    
    /**
     * Gives view ids slots 1 to 10. That is why mapBindings is asked for 11 slots, so that slot
     * 10, the close button, fits.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    
    /**
     * The field is -1 during construction, 1 after invalidateAll and 0 after executeBindings.
     * Access goes through the instance lock.
     */
    public long dirtyFlags;
    
    public AgreementDialogBinding(final View view) {
        this(view, ViewBinding.mapBindings(view, 11, null, AgreementDialogBinding.viewIdMap));
    }
    
    private AgreementDialogBinding(final View view, final Object[] array) {
        // Views are passed in the base constructor's order, not by slot. For example, the amount
        // text from slot 3 comes first and the icon from slot 1 comes sixth.
        super(null, view, (MaterialTextView)array[3], (MaterialButton)array[9], (MaterialTextView)array[6], (MaterialTextView)array[2], (MaterialTextView)array[4], (ImageView)array[1], (MaterialTextView)array[8]);
        this.dirtyFlags = -1L;
        final MaterialButton materialButton = (MaterialButton)array[10];
        final MaterialTextView materialTextView = (MaterialTextView)array[5];
        final MaterialTextView materialTextView2 = (MaterialTextView)array[7];
        ((ConstraintLayout)array[0]).setTag( null);
        view.setTag(R.id.dataBinding, this);
        // This is called last, so the requested rebind sees a fully built binding with the root
        // already tagged.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.description, 2);
        viewIdMap.put(R.id.amount, 3);
        viewIdMap.put(R.id.fees, 4);
        viewIdMap.put(R.id.label_date, 5);
        viewIdMap.put(R.id.date, 6);
        viewIdMap.put(R.id.label_reference, 7);
        viewIdMap.put(R.id.reference, 8);
        viewIdMap.put(R.id.button_agreement, 9);
        viewIdMap.put(R.id.button_close, 10);
    }
}
