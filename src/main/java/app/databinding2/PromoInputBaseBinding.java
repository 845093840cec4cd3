/*
 * Abstract binding base for a form with a text input. It keeps a nested app bar binding, an apply
 * button, a text input field with its B4PTextInputLayout, and two text views, and passes 1 rather
 * than 0 as the second argument to ViewBinding.
 */
package app.databinding2;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import v4.ViewBinding;

abstract public class PromoInputBaseBinding extends ViewBinding {

    /**
     * Nested binding for the included app bar, held like the views as a public final field.
     */
    public final app.databinding3.AppBarBindingBase appBar;

    public final com.google.android.material.button.MaterialButton applyButton;

    public final com.google.android.material.textfield.TextInputEditText promoInput;

    public final android.widget.TextView enterPromoText;

    public final B4PTextInputLayout promoInputLayout;

    public final android.widget.TextView addPromoButton;

    public PromoInputBaseBinding(Object containingBinding, android.view.View root, app.databinding3.AppBarBindingBase appBar, com.google.android.material.button.MaterialButton applyButton, com.google.android.material.textfield.TextInputEditText promoInput, android.widget.TextView enterPromoText, B4PTextInputLayout promoInputLayout, android.widget.TextView addPromoButton) {
        super(root, 1, containingBinding);
        this.appBar = appBar;
        this.applyButton = applyButton;
        this.promoInput = promoInput;
        this.enterPromoText = enterPromoText;
        this.promoInputLayout = promoInputLayout;
        this.addPromoButton = addPromoButton;
    }

}
