/*
 * Holds typed references to the views of a bank link form, including a toolbar binding and three
 * nested image-and-text section bindings. A subclass supplies every view through the constructor,
 * which stores each one in a final public field. The class has no behaviour beyond passing the
 * view and obj on to the base constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;
import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class BankLinkFormBinding extends v4.ViewBinding {
    public final AppBarBindingBase toolbar;
    public final ImageTextBindingBase headerSection;
    public final ImageTextBindingBase bodySection;
    public final ImageTextBindingBase footerSection;
    public final MaterialButton buttonConnect;
    public final Button buttonForgotDetails;
    public final ConstraintLayout container;
    public final ImageView logoView;
    public final FrameLayout loaderContainer;
    public final TextInputEditText textInputId;
    public final B4PTextInputLayout textInputLayoutSecondaryId;
    public final B4PTextInputLayout textInputLayoutSecurityCode;
    public final TextInputEditText textInputPassword;
    public final TextInputEditText accountInput;
    public final TextInputEditText jointAccountInput;
    public final TextView messageView;

    /**
     * Parameter names do not match the fields they fill, so callers must pass views by position.
     * save_button becomes buttonConnect and skip_button becomes buttonForgotDetails. The tenth
     * view argument becomes textInputId, and the two B4PTextInputLayout arguments become
     * textInputLayoutSecondaryId and textInputLayoutSecurityCode. bsb_edit_text becomes
     * textInputPassword and bank_linked_existing_account_edit_text becomes jointAccountInput.
     */
    public BankLinkFormBinding(Object obj, View view, AppBarBindingBase app_bar_ao, ImageTextBindingBase header, ImageTextBindingBase body, ImageTextBindingBase footer, MaterialButton save_button, Button skip_button, ConstraintLayout container, ImageView logo_iv, FrameLayout loader_container, TextInputEditText account_first_name_edit_text, B4PTextInputLayout account_first_name, B4PTextInputLayout account_last_name, TextInputEditText bsb_edit_text, TextInputEditText account_edit_text, TextInputEditText bank_linked_existing_account_edit_text, TextView tv_message) {
        super(view, 4, obj);
        this.toolbar = app_bar_ao;
        this.headerSection = header;
        this.bodySection = body;
        this.footerSection = footer;
        this.buttonConnect = save_button;
        this.buttonForgotDetails = skip_button;
        this.container = container;
        this.logoView = logo_iv;
        this.loaderContainer = loader_container;
        this.textInputId = account_first_name_edit_text;
        this.textInputLayoutSecondaryId = account_first_name;
        this.textInputLayoutSecurityCode = account_last_name;
        this.textInputPassword = bsb_edit_text;
        this.accountInput = account_edit_text;
        this.jointAccountInput = bank_linked_existing_account_edit_text;
        this.messageView = tv_message;
    }
}
