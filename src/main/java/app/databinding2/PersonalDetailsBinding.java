/*
 * Abstract binding for an address form that holds a next button, seven address text inputs, a
 * ConstraintLayout and a header text. Each field is assigned from the constructor argument in the
 * same position.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The KYC address form (AddressEntryBinding): it only stores the views it is given, named by their ids.
 */
public abstract class PersonalDetailsBinding extends ViewBinding {
    /**
     * The seven TextInputEditText fields share one type, so the constructor's argument order alone
     * decides which input lands in which field.
     */
    public final MaterialButton buttonNext;
    public final TextInputEditText edittextPostcode;
    public final TextInputEditText edittextState;
    public final TextInputEditText edittextStreetName;
    public final TextInputEditText edittextStreetNumber;
    public final TextInputEditText edittextStreetType;
    public final TextInputEditText edittextSuburb;
    public final TextInputEditText edittextUnitNumber;
    public final ConstraintLayout formLayout;
    public final MaterialTextView formHeader;

    /**
     * The address arguments run postcode, state, street name, street number, street type, suburb,
     * unit number, which is alphabetical by field name and not address order. A subclass that
     * passed them in on-screen order would mix the fields up without a compile error.
     */
    public PersonalDetailsBinding(Object _bindingComponent, View _root, MaterialButton buttonNext, TextInputEditText edittextPostcode, TextInputEditText edittextState, TextInputEditText edittextStreetName, TextInputEditText edittextStreetNumber, TextInputEditText edittextStreetType, TextInputEditText edittextSuburb, TextInputEditText edittextUnitNumber, ConstraintLayout formLayout, MaterialTextView formHeader) {
        super(_root, 0, _bindingComponent);
        this.buttonNext = buttonNext;
        this.edittextPostcode = edittextPostcode;
        this.edittextState = edittextState;
        this.edittextStreetName = edittextStreetName;
        this.edittextStreetNumber = edittextStreetNumber;
        this.edittextStreetType = edittextStreetType;
        this.edittextSuburb = edittextSuburb;
        this.edittextUnitNumber = edittextUnitNumber;
        this.formLayout = formLayout;
        this.formHeader = formHeader;
    }
}
