/*
 * Binds the bank-credentials form, which embeds an app-bar layout and three bullet rows as child
 * bindings. The constructor links each child to this binding, tags the root and calls
 * invalidateAll. invalidateAll marks this binding with bit 16, invalidates every child and
 * requests a rebind. executeBindings fills each bullet row's icon and texts from resources when
 * bit 16 is set, then runs the children's bindings. hasPendingBindings reports true while this
 * binding or any child still has work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public final class BankCredentialsBinding3 extends FormBaseBinding
{
    
    /**
     * Records where included layouts sit. The app bar fills slot 2 under the view in slot 0, and
     * the three bullet rows fill slots 3 to 5 under the view in slot 1. All three rows share one
     * row layout.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps plain view ids to slots 6 to 13. Slots 0 to 5 are taken by the root, the row container
     * and the included layouts.
     */
    public static final SparseIntArray viewIdMap;
    
    
    /**
     * Bit 16 (0x10) means the fixed row contents must be pushed. After construction this field is
     * only ever 16 or 0.
     */
    public long dirtyFlags;
    
    public BankCredentialsBinding3(final View view) {
        // 14 slots: 0 to 13. The included layouts and the id map both come from the static block.
        this(view, ViewBinding.mapBindings(view, 14, BankCredentialsBinding3.includedLayouts, BankCredentialsBinding3.viewIdMap));
    }
    
    private BankCredentialsBinding3(final View view, final Object[] array) {
        // The four child bindings come from slots 2 to 5, which mapBindings fills using
        // includedLayouts. The row container from slot 1 becomes rootLayout.
        super(null, view, (AppBarBindingBase)array[2], (ImageTextBindingBase)array[3], (ImageTextBindingBase)array[4], (ImageTextBindingBase)array[5], (MaterialButton)array[13], (ConstraintLayout)array[1], (ImageView)array[7], (TextInputEditText)array[12], (TextView)array[8], (TextView)array[10]);
        this.dirtyFlags = -1L;
        final NestedScrollView nestedScrollView = (NestedScrollView)array[6];
        final B4PTextInputLayout b4PTextInputLayout = (B4PTextInputLayout)array[11];
        final TextView textView = (TextView)array[9];
        // Included layouts report their pending changes to this binding
        if (this.includedBinding != null) {
            this.includedBinding.setContainedBinding(this);
        }
        if (this.firstOptionBinding != null) {
            this.firstOptionBinding.setContainedBinding(this);
        }
        if (this.secondOptionBinding != null) {
            this.secondOptionBinding.setContainedBinding(this);
        }
        if (this.thirdOptionBinding != null) {
            this.thirdOptionBinding.setContainedBinding(this);
        }
        this.rootLayout.setTag( null);
        ((ConstraintLayout)array[0]).setTag( null);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll calls into each child binding, so it runs after the children are linked
        // above.
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared inside one lock. A change flagged after this point
            // therefore leaves a non-zero value for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 16. The fixed bullet icons and strings are therefore pushed
        // once per full invalidation, not on every rebind. Each row's heading is its subtitle and its
        // body its title, as the log-in form's binding sets the same rows.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.firstOptionBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_1));
            this.firstOptionBinding.setSubtitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_1_title));
            this.firstOptionBinding.setTitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_1_message));
            this.secondOptionBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_2));
            this.secondOptionBinding.setSubtitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_2_title));
            this.secondOptionBinding.setTitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_2_message));
            this.thirdOptionBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_3));
            this.thirdOptionBinding.setSubtitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_3_title));
            this.thirdOptionBinding.setTitle(getRoot().getResources().getString(R.string.bank_credentials_bullet_3_message));
        }
        // Children execute after this binding's setters. The icons and texts set above are
        // therefore already applied to each row when its own bindings run.
        executeBindingsOn(this.includedBinding);
        executeBindingsOn(this.firstOptionBinding);
        executeBindingsOn(this.secondOptionBinding);
        executeBindingsOn(this.thirdOptionBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are checked only once this binding's own flag is clear. The first child with
        // pending work ends the scan.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        if (this.firstOptionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.secondOptionBinding.hasPendingBindings()) {
            return true;
        }
        if (this.thirdOptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites any earlier bits rather than adding to them. 16 is the only bit that
            // executeBindings tests.
            this.dirtyFlags = 16L;
        }
        this.includedBinding.invalidateAll();
        this.firstOptionBinding.invalidateAll();
        this.secondOptionBinding.invalidateAll();
        this.thirdOptionBinding.invalidateAll();
        this.requestRebind();
    }
    static {
        // 14 matches the slot count that the constructor passes to mapBindings.
        includedLayouts = new IncludedLayouts(14);
        BankCredentialsBinding3.includedLayouts.setIncludes(0, new int[] { 2 }, new int[] { R.layout.layout_appbar }, new String[] { "layout_appbar" });
        BankCredentialsBinding3.includedLayouts.setIncludes(1, new int[] { 3, 4, 5 }, new int[] { R.layout.row_bullet_with_image, R.layout.row_bullet_with_image, R.layout.row_bullet_with_image }, new String[] { "row_bullet_with_image", "row_bullet_with_image", "row_bullet_with_image" });
        (viewIdMap = new SparseIntArray()).put(R.id.scrollView, 6);
        BankCredentialsBinding3.viewIdMap.put(R.id.image_bank_logo, 7);
        BankCredentialsBinding3.viewIdMap.put(R.id.text_view_bank_name, 8);
        BankCredentialsBinding3.viewIdMap.put(R.id.text_view_bank_instruction, 9);
        BankCredentialsBinding3.viewIdMap.put(R.id.text_view_time_remaining, 10);
        BankCredentialsBinding3.viewIdMap.put(R.id.text_input_layout_security_code, 11);
        BankCredentialsBinding3.viewIdMap.put(R.id.text_input_security_code, 12);
        BankCredentialsBinding3.viewIdMap.put(R.id.button_connect, 13);
    }
}
