/*
 * Keeps the dialog's three buttons, card and three texts in public final fields, set once by the
 * constructor after the root and binding component reach ViewBinding; nothing here reads or
 * changes a view.
 */
package app.databinding2;

import android.view.View;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The consent and disconnect dialog (dialog_bank_connection_consent): the views CardMessageBinding passes, under the names its callers read.
 */
public abstract class DisconnectDialogBinding extends ViewBinding {
    public final MaterialButton buttonPrimary;
    public final MaterialButton buttonSecondary;
    public final MaterialButton buttonTertiary;
    public final CardView card;
    public final MaterialTextView message;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * The three button parameters share one type, as do the three text ones, so an argument out of
     * order compiles and lands in the wrong field.
     */
    public DisconnectDialogBinding(Object bindingComponent, View root, MaterialButton buttonPrimary, MaterialButton buttonSecondary, MaterialButton buttonTertiary, CardView card, MaterialTextView message, MaterialTextView subtitle, MaterialTextView title) {
        super(root, 0, bindingComponent);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.card = card;
        this.message = message;
        this.subtitle = subtitle;
        this.title = title;
    }
}
