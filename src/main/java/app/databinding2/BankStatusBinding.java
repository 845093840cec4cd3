/*
 * Binds a bank status layout of 22 view slots, with the app bar layout included at slot 1. The
 * public constructor hands the root view, the slot count and the two static tables to
 * v4.ViewBinding.M0, then feeds the resulting array to the private constructor. That constructor
 * passes fourteen slots to BankCardBinding, keeps the app bar binding and finishes with K0. G0, J0
 * and K0 share mDirtyFlags under the instance lock, and each also calls into the app bar binding,
 * so pending work spans both layouts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

public final class BankStatusBinding extends BankCardBinding {

    public static final IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final AppBarBindingBase appBarBinding;

    public long mDirtyFlags;

    public BankStatusBinding(final View view) {
        this(view, v4.ViewBinding.M0(view, 22, sIncludes, sViewsWithIds));
    }

    private BankStatusBinding(final View view, final Object[] array) {
        // Example of the positional mapping: slot 14 (R.id.action_card) becomes cardView, slot 7
        // (R.id.content_card) becomes actionCard, and slot 16 (R.id.action_subtitle) becomes
        // titleText, so field names do not match view ids.
        super(null, view, (CardView) array[14], (MaterialTextView) array[16], (MaterialTextView) array[15], (ImageView) array[10], (MaterialTextView) array[12], (MaterialTextView) array[13], (ImageView) array[17], (MaterialTextView) array[8], (CardView) array[7], (Button) array[18], (Button) array[19], (ProgressBar) array[6], (MaterialTextView) array[5], (MaterialTextView) array[21]);
        // Every bit is set while construction runs; the K0 call at the end replaces this value
        // with 1.
        this.mDirtyFlags = -1L;
        // Views without a field are still type-checked.
        final CardView cardView = (CardView) array[9];
        final Barrier barrier = (Barrier) array[11];
        final LinearLayout linearLayout = (LinearLayout) array[3];
        final ImageView imageView = (ImageView) array[20];
        final NestedScrollView nestedScrollView = (NestedScrollView) array[2];
        final TextView textView = (TextView) array[4];
        // Must be assigned before K0 runs, because K0 calls appBarBinding.K0 directly.
        this.appBarBinding = (AppBarBindingBase) array[1];
        if (this.appBarBinding != null) {
            this.appBarBinding.setContainedBinding(this);
        }
        ((LinearLayout) array[0]).setTag((Object) null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view later.
        view.setTag(R.id.dataBinding, this);
        this.K0();
    }

    // Clears the dirty flags and runs the included app bar binding.
    @Override
    public final void G0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.appBarBinding.H0();
    }

    // Pending when this binding or the included app bar binding is dirty.
    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0. The app bar check runs after the lock
        // is released.
        if (appBarBinding.J0()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty and asks for a rebind.
    @Override
    public final void K0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.appBarBinding.K0();
        N0();
    }

    static {
        // Capacity 22 equals the slot count the public constructor passes to M0.
        sIncludes = new IncludedLayouts(22);
        final String[] tag = new String[1];
        tag[0] = "layout_appbar";
        BankStatusBinding.sIncludes.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, tag);
        (sViewsWithIds = new SparseIntArray()).put(R.id.scroll_view, 2);
        BankStatusBinding.sViewsWithIds.put(R.id.layout_top, 3);
        BankStatusBinding.sViewsWithIds.put(R.id.title, 4);
        BankStatusBinding.sViewsWithIds.put(R.id.subtitle, 5);
        BankStatusBinding.sViewsWithIds.put(R.id.progress_bar, 6);
        BankStatusBinding.sViewsWithIds.put(R.id.content_card, 7);
        BankStatusBinding.sViewsWithIds.put(R.id.container_title, 8);
        BankStatusBinding.sViewsWithIds.put(R.id.bank_card, 9);
        BankStatusBinding.sViewsWithIds.put(R.id.bank_logo, 10);
        BankStatusBinding.sViewsWithIds.put(R.id.barrier, 11);
        BankStatusBinding.sViewsWithIds.put(R.id.bank_name, 12);
        BankStatusBinding.sViewsWithIds.put(R.id.bank_status, 13);
        BankStatusBinding.sViewsWithIds.put(R.id.action_card, 14);
        BankStatusBinding.sViewsWithIds.put(R.id.action_title, 15);
        BankStatusBinding.sViewsWithIds.put(R.id.action_subtitle, 16);
        BankStatusBinding.sViewsWithIds.put(R.id.chevron, 17);
        BankStatusBinding.sViewsWithIds.put(R.id.cta_primary, 18);
        BankStatusBinding.sViewsWithIds.put(R.id.cta_secondary, 19);
        BankStatusBinding.sViewsWithIds.put(R.id.logo, 20);
        BankStatusBinding.sViewsWithIds.put(R.id.text_view_more_info, 21);
    }
}
