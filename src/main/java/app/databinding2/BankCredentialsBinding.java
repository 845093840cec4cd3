/*
 * Binds a 22-slot view array for a form with id, password, security code and secondary id inputs,
 * an app bar include, three bullet-row includes, buttons and a progress overlay, all cast into the
 * BankLinkFormBinding base. The constructor links each include back to this binding and ends with
 * invalidateAll, which sets bit 0x10, invalidates all four includes and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When 0x10 was set, it fills each
 * bullet row with an icon and two resource strings, and it always flushes the four includes
 * afterwards. hasPendingBindings reports work if this binding or any include has some.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.R;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public final class BankCredentialsBinding extends BankLinkFormBinding {

    /**
     * Describes the include layouts by slot. Root slot 0 gets one app bar include in slot 2, and
     * slot 1 gets three copies of the same bullet row layout in slots 3, 4 and 5. The size 22
     * matches the slot count passed to mapBindings.
     */
    public static final IncludedLayouts sIncludes;

    static {
        sIncludes = new IncludedLayouts(22);
        sIncludes.setIncludes(0, new int[] {2}, new int[] {R.layout.layout_appbar}, new String[] {"layout_appbar"});
        sIncludes.setIncludes(1, new int[] {3, 4, 5}, new int[] {R.layout.row_bullet_with_image, R.layout.row_bullet_with_image, R.layout.row_bullet_with_image}, new String[] {"row_bullet_with_image", "row_bullet_with_image", "row_bullet_with_image"});
    }

    /**
     * Plain view ids start at slot 6, after the root, slot 1 and the four include slots, and run
     * to slot 21: 16 ids plus 6 reserved slots give the 22-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.image_bank_logo, 7);
        sViewsWithIds.put(R.id.text_view_bank_name, 8);
        sViewsWithIds.put(R.id.text_view_bank_instruction, 9);
        sViewsWithIds.put(R.id.text_input_layout_id, 10);
        sViewsWithIds.put(R.id.text_input_id, 11);
        sViewsWithIds.put(R.id.text_input_layout_password, 12);
        sViewsWithIds.put(R.id.text_input_password, 13);
        sViewsWithIds.put(R.id.text_input_layout_security_code, 14);
        sViewsWithIds.put(R.id.text_input_security_code, 15);
        sViewsWithIds.put(R.id.text_input_layout_secondary_id, 16);
        sViewsWithIds.put(R.id.text_input_secondary_id, 17);
        sViewsWithIds.put(R.id.button_forgot_details, 18);
        sViewsWithIds.put(R.id.button_connect, 19);
        sViewsWithIds.put(R.id.progress_blocker, 20);
        sViewsWithIds.put(R.id.progress_circle, 21);
    }

    /**
     * Every bit starts set. The constructor's invalidateAll replaces this with 0x10, the one bit
     * that executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public BankCredentialsBinding(View root) {
        // Passes sIncludes so that slots 2 to 5 hold include bindings, which the constructor casts
        // to AppBarBindingBase and ImageTextBindingBase rather than to views.
        this(root, ViewBinding.mapBindings(root, 22, sIncludes, sViewsWithIds));
    }

    private BankCredentialsBinding(View root, Object[] vars) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, slot 19 is passed before slot 18.
        super(null, root, (AppBarBindingBase) vars[2], (ImageTextBindingBase) vars[3], (ImageTextBindingBase) vars[4],
                (ImageTextBindingBase) vars[5], (MaterialButton) vars[19], (Button) vars[18],
                (ConstraintLayout) vars[1], (ImageView) vars[7], (FrameLayout) vars[20],
                (TextInputEditText) vars[11], (B4PTextInputLayout) vars[16], (B4PTextInputLayout) vars[14],
                (TextInputEditText) vars[13], (TextInputEditText) vars[17], (TextInputEditText) vars[15],
                (TextView) vars[8]);
        // views the base binding does not keep are still cast, so a mismatched layout fails here
        B4PTextInputLayout varTextInputLayoutId = (B4PTextInputLayout) vars[10];
        B4PTextInputLayout varTextInputLayoutPassword = (B4PTextInputLayout) vars[12];
        ProgressBar varProgressCircle = (ProgressBar) vars[21];
        NestedScrollView varScrollView = (NestedScrollView) vars[6];
        TextView varTextViewBankInstruction = (TextView) vars[9];
        // setup binding wrappers
        ViewBinding toolbar = this.toolbar;
        // Each include is told that this binding contains it; the null checks skip any section
        // field that is null.
        if (toolbar != null) {
            toolbar.setContainedBinding(this);
        }
        ViewBinding headerSection = this.headerSection;
        if (headerSection != null) {
            headerSection.setContainedBinding(this);
        }
        ViewBinding bodySection = this.bodySection;
        if (bodySection != null) {
            bodySection.setContainedBinding(this);
        }
        ViewBinding footerSection = this.footerSection;
        if (footerSection != null) {
            footerSection.setContainedBinding(this);
        }
        // Clears the plain tag on the base's container view and on the root layout before the
        // binding is stored on the root under its keyed tag.
        this.container.setTag(null);
        ((ConstraintLayout) vars[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Uses invalidateAll rather than a plain rebind request so the includes are invalidated
        // too and the 0x10 block in executeBindings runs on the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are read under the lock, then the includes are asked in turn,
        // stopping at the first one with pending work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (bodySection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10, the bit executeBindings uses to decide whether to reload the
            // bullet icons and strings.
            mDirtyFlags = 0x10L;
        }
        // All four includes are invalidated before the rebind request, so the pass it leads to
        // comes after every include has been invalidated.
        toolbar.invalidateAll();
        headerSection.invalidateAll();
        bodySection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long varDirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so an invalidateAll that arrives
        // during the writes below sets 0x10 again and is kept for the next pass rather than lost.
        synchronized (this) {
            varDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Right after construction the flags are 0x10, so this block runs. A later pass that
        // starts with flags 0 skips it and only flushes the includes.
        if ((varDirtyFlags & 0x10L) != 0) {
            {
                // batch fields for headerSection
                ImageTextBindingBase ic_bank_credential___headerSectionicon = this.headerSection;
                // Each section gets its own numbered drawable, loaded through AppCompatResources
                // with the root view's context.
                final android.graphics.drawable.Drawable ic_bank_credential = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_1);
                ic_bank_credential___headerSectionicon.setIcon(ic_bank_credential);
                ImageTextBindingBase headerSection__bank_credentials_bullet_1_titleSubtitle = this.headerSection;
                // In all three sections, the string named with _title goes to setSubtitle and the
                // one named with _message goes to setTitle.
                final java.lang.String bank_credentials_bullet_1_title = getRoot().getResources().getString(R.string.bank_credentials_bullet_1_title);
                headerSection__bank_credentials_bullet_1_titleSubtitle.setSubtitle(bank_credentials_bullet_1_title);
                ImageTextBindingBase headerSection__bank_credentials_bullet_1_messageTitle = this.headerSection;
                final java.lang.String bank_credentials_bullet_1_message = getRoot().getResources().getString(R.string.bank_credentials_bullet_1_message);
                headerSection__bank_credentials_bullet_1_messageTitle.setTitle(bank_credentials_bullet_1_message);
            }
            {
                // batch fields for bodySection
                ImageTextBindingBase ic_bank_credential___bodySectionicon = this.bodySection;
                final android.graphics.drawable.Drawable ic_bank_credential = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_2);
                ic_bank_credential___bodySectionicon.setIcon(ic_bank_credential);
                ImageTextBindingBase bodySection__bank_credentials_bullet_2_titleSubtitle = this.bodySection;
                final java.lang.String bank_credentials_bullet_2_title = getRoot().getResources().getString(R.string.bank_credentials_bullet_2_title);
                bodySection__bank_credentials_bullet_2_titleSubtitle.setSubtitle(bank_credentials_bullet_2_title);
                ImageTextBindingBase bodySection__bank_credentials_bullet_2_messageTitle = this.bodySection;
                final java.lang.String bank_credentials_bullet_2_message = getRoot().getResources().getString(R.string.bank_credentials_bullet_2_message);
                bodySection__bank_credentials_bullet_2_messageTitle.setTitle(bank_credentials_bullet_2_message);
            }
            {
                // batch fields for footerSection
                ImageTextBindingBase ic_bank_credential___footerSectionicon = this.footerSection;
                final android.graphics.drawable.Drawable ic_bank_credential = androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_bank_credential_3);
                ic_bank_credential___footerSectionicon.setIcon(ic_bank_credential);
                ImageTextBindingBase footerSection__bank_credentials_bullet_3_titleSubtitle = this.footerSection;
                final java.lang.String bank_credentials_bullet_3_title = getRoot().getResources().getString(R.string.bank_credentials_bullet_3_title);
                footerSection__bank_credentials_bullet_3_titleSubtitle.setSubtitle(bank_credentials_bullet_3_title);
                ImageTextBindingBase footerSection__bank_credentials_bullet_3_messageTitle = this.footerSection;
                final java.lang.String bank_credentials_bullet_3_message = getRoot().getResources().getString(R.string.bank_credentials_bullet_3_message);
                footerSection__bank_credentials_bullet_3_messageTitle.setTitle(bank_credentials_bullet_3_message);
            }
        }
        // The includes are flushed on every pass, whether or not 0x10 was set, and each one's pass
        // comes after the values set on it above.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.headerSection);
        executeBindingsOn(this.bodySection);
        executeBindingsOn(this.footerSection);
    }

}
