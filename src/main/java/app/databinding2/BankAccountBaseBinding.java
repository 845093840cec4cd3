/*
 * Holds the bank details form's views as public final fields, each assigned once from the
 * constructor, so the form reads and fills them directly.
 */
package app.databinding2;

import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The bank details form (fragment_kyc_bank_details): the views BankAccountFormBinding passes, named by their ids.
 */
public abstract class BankAccountBaseBinding extends ViewBinding {
    public final MaterialButton buttonNext;
    public final SwitchMaterial checkboxJointAccount;
    public final MaterialTextView checkboxLabel;
    public final TextInputEditText edittextAccount;
    public final TextInputEditText edittextAccountFirstname;
    public final TextInputEditText edittextAccountLastname;
    public final TextInputEditText edittextBsb;

    /**
     * The four TextInputEditText arguments share one type: edittextAccount, the two name fields
     * and edittextBsb. Their order must match the subclass's call, because swapped arguments still
     * compile but bind the wrong inputs.
     */
    public BankAccountBaseBinding(Object bindingComponent, View root, MaterialButton buttonNext, SwitchMaterial checkboxJointAccount, MaterialTextView checkboxLabel, TextInputEditText edittextAccount, TextInputEditText edittextAccountFirstname, TextInputEditText edittextAccountLastname, TextInputEditText edittextBsb) {
        // The root view and binding component go up to ViewBinding first.
        super(root, 0, bindingComponent);
        this.buttonNext = buttonNext;
        this.checkboxJointAccount = checkboxJointAccount;
        this.checkboxLabel = checkboxLabel;
        this.edittextAccount = edittextAccount;
        this.edittextAccountFirstname = edittextAccountFirstname;
        this.edittextAccountLastname = edittextAccountLastname;
        this.edittextBsb = edittextBsb;
    }
}
