/*
 * Builds the bank credentials binding from a fourteen-slot view array. Slot 0 is the outer layout
 * holding the app bar include in slot 2, and slot 1 is the inner layout holding the bullet
 * includes in slots 3 to 5. Slots 6 to 13 are views found by id. The constructor links each child
 * binding back to this one, tags the root and invalidates everything. A rebind fills the bullets'
 * icons and texts when bit 0x10 is set, then lets each child run its own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BankCredentialsBinding2 extends BankCredentialsBaseBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // The 14 must equal the slot count given to mapBindings, since both describe the same
        // array.
        includedLayouts = new IncludedLayouts(14);
        includedLayouts.setIncludes(
            0,
            new int[] {2},
            new int[] {
                R.layout.layout_appbar},
            new String[] {"layout_appbar"});
        includedLayouts.setIncludes(
            1,
            new int[] {3, 4, 5},
            new int[] {
                R.layout.row_bullet_with_image,
                R.layout.row_bullet_with_image,
                R.layout.row_bullet_with_image},
            new String[] {"row_bullet_with_image", "row_bullet_with_image", "row_bullet_with_image"});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.scrollView, 6);
        viewIdMap.put(R.id.image_bank_logo, 7);
        viewIdMap.put(R.id.text_view_bank_name, 8);
        viewIdMap.put(R.id.text_view_bank_instruction, 9);
        viewIdMap.put(R.id.text_view_question, 10);
        viewIdMap.put(R.id.text_input_layout_security_code, 11);
        viewIdMap.put(R.id.text_input_security_answer, 12);
        viewIdMap.put(R.id.button_connect, 13);
    }

    public long dirtyFlags = -1L;

    public BankCredentialsBinding2(View view) {
        this(view, mapBindings(view, 14, includedLayouts, viewIdMap));
    }

    private BankCredentialsBinding2(View view, Object[] bindings) {
        // Which base field gets which view depends only on the slot chosen here. For example,
        // bankLogo gets slot 7, which viewIdMap assigns to image_bank_logo.
        super(null, view,
            (AppBarBindingBase) bindings[2],
            (ImageTextBindingBase) bindings[3],
            (ImageTextBindingBase) bindings[4],
            (ImageTextBindingBase) bindings[5],
            (MaterialButton) bindings[13],
            (ConstraintLayout) bindings[1],
            (ImageView) bindings[7],
            (TextInputEditText) bindings[12],
            (TextView) bindings[8],
            (TextView) bindings[10]
        );
        // Each include present is linked back to this binding. invalidateAll and
        // hasPendingBindings later reach all four children without a null check, so the layout is
        // expected to contain every include.
        if (this.appBar != null) {
            this.appBar.setContainedBinding(this);
        }
        if (this.bulletOne != null) {
            this.bulletOne.setContainedBinding(this);
        }
        if (this.bulletTwo != null) {
            this.bulletTwo.setContainedBinding(this);
        }
        if (this.bulletThree != null) {
            this.bulletThree.setContainedBinding(this);
        }
        this.rootLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and then cleared under the lock. An invalidateAll arriving
            // during this rebind therefore sets a fresh flag for the next pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The bullet rows are filled only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // The tested bit is the 16 that invalidateAll writes, and the initial -1 also has it
            // set. So the first rebind fills the rows: 16 & 0x10 = 16, which is not 0.
            this.bulletOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_bank_credential_1));
            this.bulletOne.setSubtitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_1_title));
            this.bulletOne.setTitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_1_message));
            this.bulletTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_bank_credential_2));
            this.bulletTwo.setSubtitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_2_title));
            this.bulletTwo.setTitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_2_message));
            this.bulletThree.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_bank_credential_3));
            this.bulletThree.setSubtitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_3_title));
            this.bulletThree.setTitle(this.getRoot().getResources().getString(R.string.bank_credentials_bullet_3_message));
        }

        // Children run their own rebinds on every pass, whether or not this binding's bit was set.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.bulletOne);
        executeBindingsOn(this.bulletTwo);
        executeBindingsOn(this.bulletThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the child bindings only when this binding's own flag is clear. The first pending
        // child, in the order app bar, one, two, three, returns true.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.bulletOne.hasPendingBindings()) {
            return true;
        }
        if (this.bulletTwo.hasPendingBindings()) {
            return true;
        }
        if (this.bulletThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.appBar.invalidateAll();
        this.bulletOne.invalidateAll();
        this.bulletTwo.invalidateAll();
        this.bulletThree.invalidateAll();
        requestRebind();
    }
}
