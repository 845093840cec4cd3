/*
 * Shared base for the KYC setup binding that holds nine view references. It takes them already
 * typed from a subclass, passes the root, 0 and the component to ViewBinding, and stores each view
 * in a final field. The fields keep no state of their own beyond these references.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class KycSetupBindingBase extends ViewBinding {
    public final CheckBox connectBankCheckbox;
    public final MaterialButton kycSetupButton;
    public final MaterialButton loginButton;
    public final TextInputEditText loginInput;
    public final CheckBox prefillKycCheckbox;
    public final LinearProgressIndicator progressBar;
    public final MaterialTextView progressText;
    public final MaterialButton urlButton;
    public final TextInputEditText urlInput;

    /**
     * Parameter order must match the subclass call, which passes views from slots 8, 12, 7, 6, 9,
     * 10, 11, 4 and 3 in that order.
     */
    public KycSetupBindingBase(Object component,
                                  View root,
                                  CheckBox connectBankCheckbox,
                                  MaterialButton kycSetupButton,
                                  MaterialButton loginButton,
                                  TextInputEditText loginInput,
                                  CheckBox prefillKycCheckbox,
                                  LinearProgressIndicator progressBar,
                                  MaterialTextView progressText,
                                  MaterialButton urlButton,
                                  TextInputEditText urlInput) {
        // The parent is given the root view, a fixed 0 and the component, which the subclass
        // passes as null.
        super(root, 0, component);
        // Each view is assigned once and cannot be replaced afterwards, so a caller sees the same
        // instances for the life of the binding.
        this.connectBankCheckbox = connectBankCheckbox;
        this.kycSetupButton = kycSetupButton;
        this.loginButton = loginButton;
        this.loginInput = loginInput;
        this.prefillKycCheckbox = prefillKycCheckbox;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.urlButton = urlButton;
        this.urlInput = urlInput;
    }
}
