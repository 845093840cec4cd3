/*
 * Exposes the history details' texts, icon and agreement button as public final fields, set once
 * from the constructor so the screen reaches them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The cash-out history details (fragment_lending_history_details): the views AgreementDialogBinding passes, named by their ids.
 */
public abstract class BaseAgreementDialogBinding extends ViewBinding {
    public final MaterialTextView amount;
    public final MaterialButton buttonAgreement;
    public final MaterialTextView date;
    public final MaterialTextView description;
    public final MaterialTextView fees;
    public final ImageView icon;
    public final MaterialTextView reference;

    /**
     * Five of the arguments are MaterialTextViews: amount, date, description, fees and reference.
     * Their order must match the subclass's call, because swapped ones compile but show values in
     * the wrong views.
     */
    public BaseAgreementDialogBinding(Object bindingComponent, View root, MaterialTextView amount, MaterialButton buttonAgreement, MaterialTextView date, MaterialTextView description, MaterialTextView fees, ImageView icon, MaterialTextView reference) {
        super(root, 0, bindingComponent);
        this.amount = amount;
        this.buttonAgreement = buttonAgreement;
        this.date = date;
        this.description = description;
        this.fees = fees;
        this.icon = icon;
        this.reference = reference;
    }
}
