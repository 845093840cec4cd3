/*
 * Binds a 23-slot agreement screen with a RelativeLayout root onto ChatActionsBinding. The private
 * constructor passes six slots to the superclass and casts the other sixteen non-root slots into
 * locals. It then clears the root's tag, stores itself on the view and calls K0. With no includes
 * or expressions, K0 sets mDirtyFlags to 1 and calls N0, G0 clears the flags, and J0 reports
 * whether any are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PaytoAgreementBinding extends ChatActionsBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public PaytoAgreementBinding(final View view) {
        // The count 23 matches slots 0 to 22: the root plus the 22 ids in sViewsWithIds.
        this(view, v4.ViewBinding.M0(view, 23, null, sViewsWithIds));
    }

    private PaytoAgreementBinding(final View view, final Object[] array) {
        // Positional wiring: slot 4 (R.id.btn_close) becomes logoImage, and slots 21 and 22
        // (R.id.button_chat_with_support, R.id.button_close) become primaryButton and
        // secondaryButton. Slots 10, 12 and 11 become titleText, subtitleText and minutesText.
        super(null, view, (ImageView) array[4], (Button) array[21], (Button) array[22], (MaterialTextView) array[10], (MaterialTextView) array[12], (MaterialTextView) array[11]);
        // All bits stay set until the closing K0 call replaces the value with 1.
        this.mDirtyFlags = -1L;
        // Views without a field are still type-checked.
        final AppBarLayout appBarLayout = (AppBarLayout) array[1];
        final ConstraintLayout constraintLayout = (ConstraintLayout) array[8];
        final ConstraintLayout constraintLayout2 = (ConstraintLayout) array[14];
        final ConstraintLayout constraintLayout3 = (ConstraintLayout) array[17];
        final MaterialCardView materialCardView = (MaterialCardView) array[9];
        final ImageView imageView = (ImageView) array[13];
        final ImageView imageView2 = (ImageView) array[16];
        final ImageView imageView3 = (ImageView) array[19];
        final ScrollView scrollView = (ScrollView) array[5];
        final MaterialTextView materialTextView = (MaterialTextView) array[15];
        final MaterialTextView materialTextView2 = (MaterialTextView) array[18];
        final MaterialTextView materialTextView3 = (MaterialTextView) array[20];
        final MaterialTextView materialTextView4 = (MaterialTextView) array[7];
        final MaterialTextView materialTextView5 = (MaterialTextView) array[6];
        // Slot 2 must hold a MaterialToolbar; any other widget at R.id.toolbar makes this cast
        // throw ClassCastException during construction.
        final MaterialToolbar materialToolbar = (MaterialToolbar) array[2];
        final MaterialTextView materialTextView6 = (MaterialTextView) array[3];
        ((RelativeLayout) array[0]).setTag((Object) null);
        // Lets code that holds only the root view find this binding through the R.id.dataBinding
        // tag.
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
            // Only mDirtyFlags is consulted; there is no include that could also report pending
            // work.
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
            // Set to 1 under the lock before N0 is called, so a J0 check made afterwards sees
            // pending work.
            this.mDirtyFlags = 1L;
        }
        N0();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The private constructor's casts and superclass arguments rely on these exact slot
        // numbers, for example R.id.button_close at 22.
        PaytoAgreementBinding.sViewsWithIds.put(R.id.appBarLayout, 1);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.toolbar, 2);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.toolbar_title, 3);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.btn_close, 4);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.scroll_layout, 5);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_title, 6);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_subtitle, 7);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.cl_agreement_with_timeout_time, 8);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.cv_agreement_details, 9);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_agreement_timeout_time, 10);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_minutes, 11);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_finalize_agreement, 12);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.iv_payto_magnify_glass, 13);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.cl_payto_agreement_step_one, 14);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_agreement_step_one, 15);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.iv_payto_tick, 16);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.cl_payto_agreement_step_twp, 17);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_agreement_step_two, 18);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.iv_remaining_step, 19);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.text_cant_find_agreement, 20);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.button_chat_with_support, 21);
        PaytoAgreementBinding.sViewsWithIds.put(R.id.button_close, 22);
    }
}
