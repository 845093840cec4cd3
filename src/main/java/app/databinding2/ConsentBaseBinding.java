/*
 * Abstract binding for a consent screen. It holds an included app bar binding, a submit button,
 * three checkboxes and a terms text view, all set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import app.databinding3.AppBarBindingBase;

import v4.ViewBinding;

public abstract class ConsentBaseBinding extends ViewBinding {

    public final AppBarBindingBase includedLayout;
    public final Button submitButton;
    public final MaterialCheckBox checkboxOne;
    public final MaterialCheckBox checkboxTwo;
    public final MaterialCheckBox checkboxThree;
    public final MaterialTextView termsText;

    public ConsentBaseBinding(Object _bindingComponent, View _root, AppBarBindingBase linkedBindingBase,
                                 Button submitButton,
                                 MaterialCheckBox checkboxOne,
                                 MaterialCheckBox checkboxTwo,
                                 MaterialCheckBox checkboxThree,
                                 MaterialTextView termsText
    ) {
        // The 1 matches the single child binding field, the app bar, which is stored as
        // includedLayout from the linkedBindingBase argument.
        super(_root, 1, _bindingComponent);
        this.includedLayout = linkedBindingBase;
        this.submitButton = submitButton;
        this.checkboxOne = checkboxOne;
        this.checkboxTwo = checkboxTwo;
        this.checkboxThree = checkboxThree;
        this.termsText = termsText;
    }
}
