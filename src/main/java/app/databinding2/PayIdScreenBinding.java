/*
 * Binds the PayID screen, which nests an app bar binding and three bullet frame bindings inside
 * its own views. The constructor casts slots of the array from ViewBinding.M0, passes each
 * non-null nested binding to setContainedBinding, tags the root and calls K0. K0 sets bit 0x8 and
 * calls K0 on each nested binding. J0 is true if this binding or any nested one is dirty; while
 * 0x8 is set, G0 fills the three frames with their bullet strings, then calls H0 on each nested
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public final class PayIdScreenBinding extends ConfirmationBindingBase {
    /**
     * The static block gives this table slot 2 with layout_appbar under parent 0, and slots 3 to 5
     * with component_bullet under parent 1; those are the slots the constructor casts to nested
     * binding types.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(25);
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;
    public final AppBarBindingBase appBarBinding;

    
    public PayIdScreenBinding(View bindingRoot) {
        this(bindingRoot, ViewBinding.M0(bindingRoot, 25, includes, viewsWithIds));
    }

    // Takes the views mapped from the layout in one pass.
    private PayIdScreenBinding(View bindingRoot, Object[] views) {
        super(null, bindingRoot, ((TextFrameBaseBinding) views[3]), ((MaterialTextView) views[8]), ((TextFrameBaseBinding) views[4]), ((MaterialTextView) views[9]), ((TextFrameBaseBinding) views[5]), ((MaterialTextView) views[10]), ((Button) views[24]), ((CardView) views[13]), ((MaterialTextView) views[15]), ((Button) views[16]), ((MaterialTextView) views[18]), ((Button) views[19]), ((MaterialTextView) views[21]), ((Button) views[22]), ((MaterialTextView) views[12]), ((ProgressBar) views[23]));
        this.dirtyFlags = -1;
        if (this.firstFrame != null) {
            setContainedBinding(this.firstFrame);
        }
        if (this.secondFrame != null) {
            setContainedBinding(this.secondFrame);
        }
        if (this.thirdFrame != null) {
            setContainedBinding(this.thirdFrame);
        }
        // Slot 2 holds a binding object, not a view, matching the layout_appbar entry set on
        // includes.
        this.appBarBinding = (AppBarBindingBase) views[2];
        if (this.appBarBinding != null) {
            setContainedBinding(this.appBarBinding);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        bindingRoot.setTag(R.id.dataBinding, this);
        K0();
    }

    @Override
    public final void K0() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        this.appBarBinding.K0();
        this.firstFrame.K0();
        this.secondFrame.K0();
        this.thirdFrame.K0();
        N0();
    }
    
    @Override
    public final boolean J0() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked in order after this binding's own flags, stopping at the
        // first dirty one.
        if (this.appBarBinding.J0()) {
            return true;
        }
        if (this.firstFrame.J0()) {
            return true;
        }
        if (this.secondFrame.J0()) {
            return true;
        }
        if (this.thirdFrame.J0()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void G0() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears in one locked step, so a K0 arriving after this copy sets 0x8 again
            // for the next G0 instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Right after K0 the copy is 0x8, 0x8 & 0x8 is non-zero, and all three strings are loaded
        // from the root's resources; with a copy of 0 the texts are left as they were.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstFrame.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_1));
            this.secondFrame.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_2));
            this.thirdFrame.setText(getRoot().getResources().getString(R.string.pay_id_screen_bullet_3));
        }
        // These nested H0 calls run on every G0, whether or not this binding's own bit was set.
        this.appBarBinding.H0();
        this.firstFrame.H0();
        this.secondFrame.H0();
        this.thirdFrame.H0();
    }
    
    static {
        String[] includedLayouts = {"layout_appbar"};
        String[] includedLayouts1 = {"component_bullet", "component_bullet", "component_bullet"};
        includes.setIncludes(0, new int[]{2}, new int[] {R.layout.layout_appbar}, includedLayouts);
        includes.setIncludes(1, new int[]{3,
        4,
        5}, new int[] {R.layout.component_bullet, R.layout.component_bullet, R.layout.component_bullet}, includedLayouts1);
        // content_2_button is slot 19, which the constructor casts to a Button, and progress_bar
        // is 23, cast to ProgressBar.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo, 6);
        viewsWithIds.put(R.id.scroll_view, 7);
        viewsWithIds.put(R.id.bullet_1_description, 8);
        viewsWithIds.put(R.id.bullet_2_description, 9);
        viewsWithIds.put(R.id.bullet_3_description, 10);
        viewsWithIds.put(R.id.highlight_container, 11);
        viewsWithIds.put(R.id.highlighted_message, 12);
        viewsWithIds.put(R.id.card_container, 13);
        viewsWithIds.put(R.id.content_1_title, 14);
        viewsWithIds.put(R.id.content_1, 15);
        viewsWithIds.put(R.id.content_1_button, 16);
        viewsWithIds.put(R.id.content_2_title, 17);
        viewsWithIds.put(R.id.content_2, 18);
        viewsWithIds.put(R.id.content_2_button, 19);
        viewsWithIds.put(R.id.content_3_title, 20);
        viewsWithIds.put(R.id.content_3, 21);
        viewsWithIds.put(R.id.content_3_button, 22);
        viewsWithIds.put(R.id.progress_bar, 23);
        viewsWithIds.put(R.id.button_how_it_works, 24);
    }
    
}
