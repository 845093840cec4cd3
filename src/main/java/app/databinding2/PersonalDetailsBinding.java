package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * Abstract holder for a personal-details form; it only stores the views it is given.
 */
public abstract class PersonalDetailsBinding extends ViewBinding {
    public final MaterialButton submitButton;
    public final TextInputEditText firstNameField;
    public final TextInputEditText lastNameField;
    public final TextInputEditText emailField;
    public final TextInputEditText phoneField;
    public final TextInputEditText dateOfBirthField;
    public final TextInputEditText addressField;
    public final TextInputEditText postcodeField;
    public final ConstraintLayout formLayout;
    public final MaterialTextView formHeader;

    /**
     * Seven parameters share the TextInputEditText type, so swapping two still compiles but binds
     * the wrong field; pass them in declared order.
     */
    public PersonalDetailsBinding(Object _bindingComponent, View _root, MaterialButton submitButton, TextInputEditText firstNameField, TextInputEditText lastNameField, TextInputEditText emailField, TextInputEditText phoneField, TextInputEditText dateOfBirthField, TextInputEditText addressField, TextInputEditText postcodeField, ConstraintLayout formLayout, MaterialTextView formHeader) {
        super(_root, 0, _bindingComponent);
        this.submitButton = submitButton;
        this.firstNameField = firstNameField;
        this.lastNameField = lastNameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.dateOfBirthField = dateOfBirthField;
        this.addressField = addressField;
        this.postcodeField = postcodeField;
        this.formLayout = formLayout;
        this.formHeader = formHeader;
    }
}
