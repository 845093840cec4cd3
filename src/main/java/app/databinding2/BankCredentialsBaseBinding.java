/*
 * Holds the views of a bank credentials screen as final fields for subclasses to fill: an app bar
 * binding, three bullet-row bindings, a connect button, the content layout, the bank logo, the
 * security answer input and two text views. The constructor only stores what it is given and does
 * not reject null child bindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.AppBarBindingBase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class BankCredentialsBaseBinding extends ViewBinding {

    public final AppBarBindingBase appBar;
    public final ImageTextBindingBase bulletOne;
    public final ImageTextBindingBase bulletTwo;
    public final ImageTextBindingBase bulletThree;
    public final MaterialButton connectButton;
    public final ConstraintLayout rootLayout;
    public final ImageView bankLogo;
    public final TextInputEditText securityAnswerInput;
    public final TextView bankNameText;
    public final TextView bankInstructionText;

    public BankCredentialsBaseBinding(Object _bindingComponent, View _root,
                                         AppBarBindingBase appBar,
                                         ImageTextBindingBase bulletOne,
                                         ImageTextBindingBase bulletTwo,
                                         ImageTextBindingBase bulletThree,
                                         MaterialButton connectButton,
                                         ConstraintLayout rootLayout,
                                         ImageView bankLogo,
                                         TextInputEditText securityAnswerInput,
                                         TextView bankNameText,
                                         TextView bankInstructionText
    ) {
        // The 4 passed up equals the number of child binding fields held here, the app bar plus
        // three bullets. The other base classes shown pass 1 when they hold a single app bar and 0
        // when they hold none.
        super(_root, 4, _bindingComponent);
        this.appBar = appBar;
        this.bulletOne = bulletOne;
        this.bulletTwo = bulletTwo;
        this.bulletThree = bulletThree;
        this.connectButton = connectButton;
        this.rootLayout = rootLayout;
        this.bankLogo = bankLogo;
        this.securityAnswerInput = securityAnswerInput;
        this.bankNameText = bankNameText;
        this.bankInstructionText = bankInstructionText;
    }
}
