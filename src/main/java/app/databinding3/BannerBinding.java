/*
 * Binds a banner layout whose ConstraintLayout root includes a nested banner layout. A static
 * table maps six view ids to slots 2 to 7, and the include puts the nested binding at slot 1. The
 * private constructor casts those slots into the base fields, links the nested binding to this
 * one, stores itself on the root under R.id.dataBinding and calls K0. G0, J0 and K0 act on
 * dirtyFlags and then on the nested binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;


import v4.ViewBinding;

public final class BannerBinding extends BannerBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_wu_banner}, new String[]{"layout_wu_banner"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.message, 4);
        sparseIntArray.put(R.id.highlight_container, 5);
        sparseIntArray.put(R.id.highlighted_message, 6);
        sparseIntArray.put(R.id.button_container, 7);
    }

    public BannerBinding(View view) {
        // The array size of 8 matches the slots in use: 0 for the root, 1 for the include and 2 to
        // 7 for the mapped ids.
        this(view, ViewBinding.M0(view, 8, sIncludes, sViewsWithIds));
    }

    private BannerBinding(View view, Object[] views) {
        // Arguments follow the base constructor's order, not slot order; for example, slot 7
        // (button_container) comes first, as the LinearLayout.
        super((Object) null, view, (LinearLayout) views[7], (CardView) views[5], (MaterialTextView) views[6], (ImageView) views[2], (MaterialTextView) views[4], (MaterialTextView) views[3], (BannerLayoutBinding) views[1]);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        BannerLayoutBinding bannerLayoutBinding = this.wuBanner;
        if (bannerLayoutBinding != null) {
            bannerLayoutBinding.setContainedBinding(this);
        }
        view.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void G0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.wuBanner.H0();
    }

    @Override
    public final boolean J0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.wuBanner.J0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void K0() {
        synchronized (this) {
            // Sets 2 where the other bindings here set 1; J0 treats any non-zero value as pending,
            // so either value reads as dirty.
            this.dirtyFlags = 2;
        }
        this.wuBanner.K0();
        N0();
    }
}
