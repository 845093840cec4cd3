/*
 * Holds the driver licence form's views as final fields. The constructor hands root, 0 and the
 * binding component to ViewBinding, then stores each child view for the screen to read. Only the
 * card number field has its input layout held; the licence number and expiry date fields come
 * without theirs.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import au.com.valbetec.view.custom.B4PTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

/**
 * The driver licence details form (fragment_driver_licence_detail): the views LicenceDetailsBinding passes, named by their ids; the root is rootLayout.
 */
public abstract class FragmentDriverLicenceDetailBinding extends ViewBinding {
    public final MaterialButton buttonNext;
    public final TextInputEditText edittextCardNumber;
    public final TextInputEditText edittextExpiryDate;
    public final TextInputEditText edittextLicenceNumber;
    public final ImageView ivLicence;
    public final LinearLayout rootLayout;
    /**
     * Typed as the app's own B4PTextInputLayout rather than the Material one, so a caller must
     * pass that class.
     */
    public final B4PTextInputLayout textInputLayoutCardNumber;
    public final MaterialTextView title;

    /**
     * Arguments follow the field order. The three TextInputEditText parameters share a type, so
     * passing two in each other's place still compiles but binds the wrong field.
     */
    public FragmentDriverLicenceDetailBinding(Object bindingComponent, View root, MaterialButton buttonNext, TextInputEditText edittextCardNumber, TextInputEditText edittextExpiryDate, TextInputEditText edittextLicenceNumber, ImageView ivLicence, LinearLayout rootLayout, B4PTextInputLayout textInputLayoutCardNumber, MaterialTextView title) {
        super(root, 0, bindingComponent);
        this.buttonNext = buttonNext;
        this.edittextCardNumber = edittextCardNumber;
        this.edittextExpiryDate = edittextExpiryDate;
        this.edittextLicenceNumber = edittextLicenceNumber;
        this.ivLicence = ivLicence;
        this.rootLayout = rootLayout;
        this.textInputLayoutCardNumber = textInputLayoutCardNumber;
        this.title = title;
    }
}
