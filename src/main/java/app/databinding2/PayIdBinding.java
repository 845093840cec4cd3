/*
 * Binds a layout composed of five nested bindings. mapBindings fills eight slots using
 * includedLayouts and viewIdMap. The private constructor casts slots 3 to 6 into the base sections
 * and slot 2 into appBar, registering each as contained by this binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag under the lock, then
 * visit appBar, payIdSection, bankTransferSection, amountSection and footerSection in that order.
 */
package app.databinding2;

import au.com.valbetec.R;

public final class PayIdBinding extends PayIdBaseBinding {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);

    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Slot 0 includes the app bar layout into slot 2.
        includedLayouts.setIncludes(0, new int[]{2}, new int[]{R.layout.layout_appbar},
                new String[]{"layout_appbar"});
        // Slot 1 includes four section layouts into slots 3 to 6, matched by position across the
        // three arrays.
        includedLayouts.setIncludes(1, new int[]{3, 4, 5, 6}, new int[]{R.layout.payid_section,
                R.layout.payid_bank_trasfer_section, R.layout.payid_amount_section,
                R.layout.payid_footer_section}, new String[]{"payid_section", "payid_bank_trasfer_section",
                        "payid_amount_section", "payid_footer_section"});
        viewIdMap.put(R.id.scroll_view, 7);

    }

    public final app.databinding3.AppBarBindingBase appBar;

    public long dirtyFlags = -1L;

    public PayIdBinding(android.view.View root) {
        this(root, v4.ViewBinding.mapBindings(root, 8, includedLayouts, viewIdMap));
    }

    private PayIdBinding(android.view.View root, Object[] bindings) {
        // Slot 5 is amountSection, 4 bankTransferSection, 6 footerSection and 3 payIdSection, the
        // same slots the includes above assign.
        super(null, root, ((AmountBaseBinding) (bindings[5])), ((CopyRowsBaseBinding) (bindings[4])), ((BindingBase) (bindings[6])), ((ActionRowBinding) (bindings[3])));
        if (this.amountSection != null) this.amountSection.setContainedBinding(this);

        if (this.bankTransferSection != null) this.bankTransferSection.setContainedBinding(this);

        this.appBar = (app.databinding3.AppBarBindingBase) bindings[2];
        if (this.appBar != null) this.appBar.setContainedBinding(this);
        ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0])).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[1])).setTag(null);
        if (this.footerSection != null) this.footerSection.setContainedBinding(this);

        if (this.payIdSection != null) this.payIdSection.setContainedBinding(this);

        root.setTag(R.id.dataBinding, this);
        // Runs after every nested binding is assigned, because invalidateAll dereferences all
        // five.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding pending; the nested bindings keep their own
            // flags.
            dirtyFlags = 16;
        }
        appBar.invalidateAll();

        payIdSection.invalidateAll();

        bankTransferSection.invalidateAll();

        amountSection.invalidateAll();

        footerSection.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Short-circuits: the first pending binding, checked after this binding's own flag,
        // returns true without asking the rest.
        if (appBar.hasPendingBindings()) return true;

        if (payIdSection.hasPendingBindings()) return true;

        if (bankTransferSection.hasPendingBindings()) return true;

        if (amountSection.hasPendingBindings()) return true;

        if (footerSection.hasPendingBindings()) return true;

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(appBar);

        executeBindingsOn(payIdSection);

        executeBindingsOn(bankTransferSection);

        executeBindingsOn(amountSection);

        executeBindingsOn(footerSection);

    }
}
