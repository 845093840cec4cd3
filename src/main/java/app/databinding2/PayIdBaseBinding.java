/*
 * Abstract binding base for a screen built from four nested bindings: amount, bank transfer copy
 * rows, footer and an action row. Each is kept as a public final field that PayIdBinding fills.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class PayIdBaseBinding extends ViewBinding {

    public final AmountBaseBinding amountSection;

    public final CopyRowsBaseBinding bankTransferSection;

    public final BindingBase footerSection;

    public final ActionRowBinding payIdSection;

    public PayIdBaseBinding(Object containingBinding, android.view.View root, AmountBaseBinding amountSection, CopyRowsBaseBinding bankTransferSection, BindingBase footerSection, ActionRowBinding payIdSection) {
        super(root, 4, containingBinding);
        this.amountSection = amountSection;
        this.bankTransferSection = bankTransferSection;
        this.footerSection = footerSection;
        this.payIdSection = payIdSection;
    }

}
