/*
 * Binds the agreement-details layout. It finds 35 view slots by id and hands 18 of those views to
 * the base binding's constructor. Construction tags the root view with this binding and calls
 * invalidateAll, which sets a one-bit dirty flag and requests a rebind. No values are bound here,
 * so executeBindings only clears that flag, and hasPendingBindings turns false once the first pass
 * has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class AgreementDetailsBinding extends BaseAgreementDetailsBinding
{
    
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root, so the ids fill slots 1 to 34.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    
    /**
     * Pending-change bits. The field is -1 while constructing, 1 after invalidateAll and 0 once
     * executeBindings has run. Every read and write after construction happens under the instance
     * lock.
     */
    public long dirtyFlags;
    
    public AgreementDetailsBinding(final View view) {
        // The size 35 covers slot 0 for the root plus slots 1 to 34 from viewIdMap. The private
        // constructor reads as high as array[34].
        this(view, ViewBinding.mapBindings(view, 35, null, AgreementDetailsBinding.viewIdMap));
    }
    
    private AgreementDetailsBinding(final View view, final Object[] array) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the close image from slot 4 comes first, and the chat-support and start buttons from
        // slots 33 and 34 come next.
        super(null, view, (ImageView)array[4], (Button)array[33], (Button)array[34], (View)array[13], (MaterialTextView)array[6], (MaterialTextView)array[5], (MaterialToolbar)array[2], (MaterialTextView)array[3], (TextView)array[29], (TextView)array[11], (TextView)array[12], (TextView)array[15], (TextView)array[14], (TextView)array[16], (TextView)array[26], (TextView)array[32], (TextView)array[20], (TextView)array[23]);
        this.dirtyFlags = -1L;
        final AppBarLayout appBarLayout = (AppBarLayout)array[1];
        final MaterialCardView materialCardView = (MaterialCardView)array[31];
        final FrameLayout frameLayout = (FrameLayout)array[30];
        final CardView cardView = (CardView)array[7];
        final CardView cardView2 = (CardView)array[17];
        final ImageView imageView = (ImageView)array[9];
        final View view1 = (View)array[27];
        final View view2 = (View)array[21];
        final View view3 = (View)array[24];
        final TextView textView = (TextView)array[28];
        final TextView textView7 = (TextView)array[8];
        final TextView textView2 = (TextView)array[25];
        final TextView textView3 = (TextView)array[10];
        final TextView textView4 = (TextView)array[19];
        final TextView textView5 = (TextView)array[22];
        final TextView textView6 = (TextView)array[18];
        ((RelativeLayout)array[0]).setTag( null);
        // Storing this binding under R.id.dataBinding on the root lets it be fetched back from the
        // view alone.
        view.setTag(R.id.dataBinding, this);
        // This runs last, so the rebind is requested only after every field is assigned.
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
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.toolbar_title, 3);
        viewIdMap.put(R.id.btn_close, 4);
        viewIdMap.put(R.id.text_title, 5);
        viewIdMap.put(R.id.text_subtitle, 6);
        viewIdMap.put(R.id.cv_agreement_details, 7);
        viewIdMap.put(R.id.tv_agreement_label, 8);
        viewIdMap.put(R.id.iv_payto_logo, 9);
        viewIdMap.put(R.id.tv_frequency_label, 10);
        viewIdMap.put(R.id.tv_adhoc_label, 11);
        viewIdMap.put(R.id.tv_adhoc_subtitle, 12);
        viewIdMap.put(R.id.separator_agreement, 13);
        viewIdMap.put(R.id.tv_amount_label, 14);
        viewIdMap.put(R.id.tv_amount, 15);
        viewIdMap.put(R.id.tv_amount_subtitle, 16);
        viewIdMap.put(R.id.cv_payment_details, 17);
        viewIdMap.put(R.id.tv_payment_details_label, 18);
        viewIdMap.put(R.id.tv_payee_label, 19);
        viewIdMap.put(R.id.tv_payee_name_label, 20);
        viewIdMap.put(R.id.separator_payee, 21);
        viewIdMap.put(R.id.tv_payer_label, 22);
        viewIdMap.put(R.id.tv_payer_name_label, 23);
        viewIdMap.put(R.id.separator_payer, 24);
        viewIdMap.put(R.id.tv_bsb_label, 25);
        viewIdMap.put(R.id.tv_bsb_number_label, 26);
        viewIdMap.put(R.id.separator_bsb, 27);
        viewIdMap.put(R.id.tv_account_label, 28);
        viewIdMap.put(R.id.tv_account_number_label, 29);
        viewIdMap.put(R.id.cv_agreement_acceptance_info, 30);
        viewIdMap.put(R.id.card_explore, 31);
        viewIdMap.put(R.id.tv_help_info, 32);
        viewIdMap.put(R.id.button_chat_support, 33);
        viewIdMap.put(R.id.button_start, 34);
    }
}
