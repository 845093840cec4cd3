/*
 * Binds a repayment-schedule card. mapBindings fills 29 slots, the card root in slot 0 and 28
 * views by id, and 18 of those views go to the base binding. The views form a header and four
 * repayment sections. No values are bound here, so the dirty flag only records whether
 * executeBindings has run since invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class RepaymentScheduleBinding extends DetailsBaseBinding
{
    
    /**
     * Slots 1 to 5 hold the header views. The sections start at slots 6, 11, 17 and 23. The first
     * section takes five slots and each later one takes six, because it adds a dotted line before
     * its bullet.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    
    public long dirtyFlags;
    
    public RepaymentScheduleBinding(final View view) {
        // 29 slots cover slot 0 plus ids up to slot 28, the last repayment date.
        this(view, ViewBinding.mapBindings(view, 29, null, RepaymentScheduleBinding.viewIdMap));
    }
    
    private RepaymentScheduleBinding(final View view, final Object[] array) {
        // The base order groups views by kind. First comes the information text, then the four
        // amounts (slots 8, 14, 20 and 26), the four dates, the four fee texts and the four
        // section layouts. The total amount from slot 3 comes last.
        super(null, view, (MaterialTextView)array[5], (MaterialTextView)array[8], (MaterialTextView)array[14], (MaterialTextView)array[20], (MaterialTextView)array[26], (MaterialTextView)array[10], (MaterialTextView)array[16], (MaterialTextView)array[22], (MaterialTextView)array[28], (MaterialTextView)array[9], (MaterialTextView)array[15], (MaterialTextView)array[21], (MaterialTextView)array[27], (ConstraintLayout)array[6], (ConstraintLayout)array[11], (ConstraintLayout)array[17], (ConstraintLayout)array[23], (MaterialTextView)array[3]);
        this.dirtyFlags = -1L;
        final ImageView imageView = (ImageView)array[7];
        final ImageView imageView2 = (ImageView)array[13];
        final ImageView imageView3 = (ImageView)array[19];
        final ImageView imageView4 = (ImageView)array[25];
        final ImageView imageView5 = (ImageView)array[2];
        final LinearLayout linearLayout = (LinearLayout)array[4];
        final ImageView imageView6 = (ImageView)array[12];
        final ImageView imageView7 = (ImageView)array[18];
        final ImageView imageView8 = (ImageView)array[24];
        final MaterialTextView materialTextView = (MaterialTextView)array[1];
        ((MaterialCardView)array[0]).setTag( null);
        view.setTag(R.id.dataBinding, this);
        // This sets the dirty flag to 1 and requests the first rebind only after the root is
        // tagged.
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
            // This becomes false after the first executeBindings and true again only on the next
            // invalidateAll.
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
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.calendar, 2);
        viewIdMap.put(R.id.total_amount, 3);
        viewIdMap.put(R.id.description, 4);
        viewIdMap.put(R.id.information, 5);
        viewIdMap.put(R.id.repayment_section_1, 6);
        viewIdMap.put(R.id.bullet_point_1, 7);
        viewIdMap.put(R.id.repayment_amount_1, 8);
        viewIdMap.put(R.id.repayment_fee_info_1, 9);
        viewIdMap.put(R.id.repayment_date_1, 10);
        viewIdMap.put(R.id.repayment_section_2, 11);
        viewIdMap.put(R.id.dotted_vertical_line_1, 12);
        viewIdMap.put(R.id.bullet_point_2, 13);
        viewIdMap.put(R.id.repayment_amount_2, 14);
        viewIdMap.put(R.id.repayment_fee_info_2, 15);
        viewIdMap.put(R.id.repayment_date_2, 16);
        viewIdMap.put(R.id.repayment_section_3, 17);
        viewIdMap.put(R.id.dotted_vertical_line_2, 18);
        viewIdMap.put(R.id.bullet_point_3, 19);
        viewIdMap.put(R.id.repayment_amount_3, 20);
        viewIdMap.put(R.id.repayment_fee_info_3, 21);
        viewIdMap.put(R.id.repayment_date_3, 22);
        viewIdMap.put(R.id.repayment_section_4, 23);
        viewIdMap.put(R.id.dotted_vertical_line_3, 24);
        viewIdMap.put(R.id.bullet_point_4, 25);
        viewIdMap.put(R.id.repayment_amount_4, 26);
        viewIdMap.put(R.id.repayment_fee_info_4, 27);
        viewIdMap.put(R.id.repayment_date_4, 28);
    }
}
