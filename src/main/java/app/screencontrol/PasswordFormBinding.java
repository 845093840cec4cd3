/*
 * Concrete binding for the reset-password form: a LinearLayout root, an included app bar, a
 * container, a title, two input layouts with their edit texts, a requirements view and a primary
 * button. mapBindings fills ten slots, which the constructor hands to the base, keeping the app
 * bar here. Rebinds clear this binding's flag and then run the app bar. Pending state is the flag
 * or the app bar's own, and invalidation marks both before requesting a rebind.
 */
package app.screencontrol;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import au.com.valbetec.R;
import au.com.valbetec.loggedout.view.PasswordRequirementsView;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.databinding3.AppBarBindingBase;

import v4.ViewBinding.IncludedLayouts;

import v4.ViewBinding;

public final class PasswordFormBinding extends AbstractPasswordFormBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public final AppBarBindingBase appBar;
    public long dirtyFlags;

    static {
        // Ten slots: 0 the root, 1 the included layout_appbar, 2 to 9 the ids below. The count
        // matches the one passed to mapBindings.
        IncludedLayouts includedLayouts2 = new IncludedLayouts(10);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new int[]{1}, new int[]{R.layout.layout_appbar}, new String[]{"layout_appbar"});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 2);
        sparseIntArray.put(R.id.title, 3);
        // Slots interleave fields: layout 4 holds input 5, the requirements view sits at 6 between
        // the two inputs, and layout 7 holds input 8.
        sparseIntArray.put(R.id.text_input_layout, 4);
        sparseIntArray.put(R.id.text_input, 5);
        sparseIntArray.put(R.id.passwordRequirements, 6);
        sparseIntArray.put(R.id.text_input_layout_2, 7);
        sparseIntArray.put(R.id.text_input_2, 8);
        sparseIntArray.put(R.id.primary_button, 9);
    }

    public PasswordFormBinding(View view) {
        this(view, ViewBinding.mapBindings(view, 10, includedLayouts, viewsWithIds));
    }

    private PasswordFormBinding(View view, Object[] objArr) {
        // Slot numbers are not in argument order: requirements 6, button 9, inputs 5 and 8,
        // layouts 4 and 7.
        super(null, view, (PasswordRequirementsView) objArr[6], (MaterialButton) objArr[9], (TextInputEditText) objArr[5], (TextInputEditText) objArr[8], (B4PTextInputLayout) objArr[4], (B4PTextInputLayout) objArr[7]);
        this.dirtyFlags = -1;
        AppBarBindingBase appBarBindingBase = (AppBarBindingBase) objArr[1];
        this.appBar = appBarBindingBase;
        // Links the included binding to this one when the slot holds one.
        if (appBarBindingBase != null) {
            appBarBindingBase.setContainedBinding(this);
        }
        ((LinearLayout) objArr[0]).setTag(null);
        // Tags the view before the first invalidation, so the binding can be found from the view
        // from then on.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // Runs the app bar after clearing this flag, so this binding holds no stale state during
        // the child's pass.
        executeBindingsOn(appBarBindingBase);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // Reached only once this binding's flag is 0, as right after executeBindings.
        return appBarBindingBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        AppBarBindingBase appBarBindingBase = this.appBar;
        // The app bar is marked before requestRebind, so the requested pass rebinds it too.
        appBarBindingBase.invalidateAll();
        requestRebind();
    }
}
