/*
 * Abstract binding base for a row with amount, date and fees text. It holds the constraint layout,
 * an info image and those three text views, and takes the containing binding as its last
 * constructor argument.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class TransactionItemBaseBinding extends ViewBinding {

    public final com.google.android.material.textview.MaterialTextView amountText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final com.google.android.material.textview.MaterialTextView dateText;

    public final com.google.android.material.textview.MaterialTextView feesText;

    public final android.widget.ImageView infoIcon;

    /**
     * Parameter order differs from field order: infoIcon and rootLayout come first, then amount,
     * date and fees, so subclasses must pass slots in this order.
     */
    public TransactionItemBaseBinding(android.view.View root, android.widget.ImageView infoIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.textview.MaterialTextView amountText, com.google.android.material.textview.MaterialTextView dateText, com.google.android.material.textview.MaterialTextView feesText, Object containingBinding) {
        super(root, 0, containingBinding);
        this.amountText = amountText;
        this.rootLayout = rootLayout;
        this.dateText = dateText;
        this.feesText = feesText;
        this.infoIcon = infoIcon;
    }

}
