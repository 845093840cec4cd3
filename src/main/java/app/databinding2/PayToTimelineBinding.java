/*
 * Binds a PayTo timeline screen: an app bar and toolbar with a close control, a heading, four icon
 * and info-bar image pairs, five step title and subtitle pairs, two section texts and a start
 * button. The constructor maps the RelativeLayout root into 29 slots, passes the close image,
 * start button, learn-more section, review-agreement title and toolbar to ToolbarButtonsBinding,
 * and casts the other views into locals. One dirty bit is set by invalidateAll and cleared by
 * executeBindings, which binds nothing itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.Guideline;

import au.com.valbetec.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PayToTimelineBinding extends ToolbarButtonsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 28, and each slot is read back with the type cast below; e.g.
        // btn_close is slot 4 and is cast to ImageView, not a button.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_subtitle, 6);
        sViewsWithIds.put(R.id.iv_payto_timeline_info, 7);
        sViewsWithIds.put(R.id.iv_payto_timeline_info_bar, 8);
        sViewsWithIds.put(R.id.iv_payto_magnify_glass, 9);
        sViewsWithIds.put(R.id.iv_payto_timeline_review_info_bar, 10);
        sViewsWithIds.put(R.id.iv_payto_agreement_lock, 11);
        sViewsWithIds.put(R.id.iv_payto_timeline_banking_info_bar, 12);
        sViewsWithIds.put(R.id.iv_payto_repayment_spark, 13);
        sViewsWithIds.put(R.id.iv_payto_timeline_repayment_info_bar, 14);
        sViewsWithIds.put(R.id.cashout_section_guideline, 15);
        sViewsWithIds.put(R.id.title_step_cashout, 16);
        sViewsWithIds.put(R.id.subtitle_step_cashout, 17);
        sViewsWithIds.put(R.id.title_review_payto_agreement, 18);
        sViewsWithIds.put(R.id.subtitle_review_payto_agreement, 19);
        sViewsWithIds.put(R.id.title_login_internet_banking, 20);
        sViewsWithIds.put(R.id.subtitle_login_internet_banking, 21);
        sViewsWithIds.put(R.id.title_fast_repayment, 22);
        sViewsWithIds.put(R.id.subtitle_fast_repayment, 23);
        sViewsWithIds.put(R.id.title_cashout_again, 24);
        sViewsWithIds.put(R.id.subtitle_cashout_again, 25);
        sViewsWithIds.put(R.id.section_need_more_details, 26);
        sViewsWithIds.put(R.id.section_learn_more, 27);
        sViewsWithIds.put(R.id.button_start, 28);
    }

    public PayToTimelineBinding(View v) {
        // 29 slots: the root plus the 28 id-mapped views.
        this(v, ViewBinding.mapBindings(v, 29, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views already mapped from the layout so they can be passed to the base binding.
    private PayToTimelineBinding(View v, Object[] bindings) {
        // The base takes the close image (4), start button (28), learn-more section (27),
        // review-agreement title (18), then the toolbar (2).
        super((Object) null, v, (ImageView) bindings[4], (Button) bindings[28], (MaterialTextView) bindings[27], (MaterialTextView) bindings[18], (MaterialToolbar) bindings[2]);
        // Each cast throws ClassCastException if the layout puts a different widget under that id,
        // so these types must follow any change of view type in the layout.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        Guideline cashoutSectionGuideline = (Guideline) bindings[15];
        ImageView agreementLockImage = (ImageView) bindings[11];
        ImageView magnifyGlassImage = (ImageView) bindings[9];
        ImageView repaymentSparkImage = (ImageView) bindings[13];
        ImageView bankingInfoBar = (ImageView) bindings[12];
        ImageView timelineInfoImage = (ImageView) bindings[7];
        ImageView timelineInfoBar = (ImageView) bindings[8];
        ImageView repaymentInfoBar = (ImageView) bindings[14];
        ImageView reviewInfoBar = (ImageView) bindings[10];
        MaterialTextView needMoreDetailsSection = (MaterialTextView) bindings[26];
        MaterialTextView cashoutAgainSubtitle = (MaterialTextView) bindings[25];
        MaterialTextView fastRepaymentSubtitle = (MaterialTextView) bindings[23];
        MaterialTextView internetBankingSubtitle = (MaterialTextView) bindings[21];
        MaterialTextView reviewAgreementSubtitle = (MaterialTextView) bindings[19];
        MaterialTextView stepCashoutSubtitle = (MaterialTextView) bindings[17];
        MaterialTextView subtitleText = (MaterialTextView) bindings[6];
        MaterialTextView titleText = (MaterialTextView) bindings[5];
        MaterialTextView cashoutAgainTitle = (MaterialTextView) bindings[24];
        MaterialTextView fastRepaymentTitle = (MaterialTextView) bindings[22];
        MaterialTextView internetBankingTitle = (MaterialTextView) bindings[20];
        MaterialTextView stepCashoutTitle = (MaterialTextView) bindings[16];
        ImageView toolbarTitle = (ImageView) bindings[3];

        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // The binding is stored on the root only after every cast has run, so a layout mismatch
        // fails before the root is tagged.
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings clears the bit.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            long flags = 1;
            this.mDirtyFlags = flags;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }
}
