/*
 * Abstract binding base holding an icon image view and an amount text view; the root view and
 * containing binding are passed up to ViewBinding.
 */
package app.databinding2;

import androidx.appcompat.widget.AppCompatImageView;

import v4.ViewBinding;

abstract public class AmountBaseBinding extends ViewBinding {

    public final AppCompatImageView icon;

    public final com.google.android.material.textview.MaterialTextView amountText;

    public AmountBaseBinding(Object containingBinding, android.view.View root, AppCompatImageView icon, com.google.android.material.textview.MaterialTextView amountText) {
        super(root, 0, containingBinding);
        this.icon = icon;
        this.amountText = amountText;
    }

}
