/*
 * Base for bindings of a form layout. The form holds an auto-complete field, three text inputs, an
 * action button, an image, and the container, scroll view and custom input layout around them. The
 * constructor hands the root view and binding component to ViewBinding, then stores each view a
 * subclass passes in into a final public field. Nothing here reads or changes the views;
 * subclasses decide which array slot fills each field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class FormBaseBinding2 extends ViewBinding {

    public final AppCompatAutoCompleteTextView autoCompleteField;

    public final MaterialButton actionButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final ImageView imageView;

    public final LinearLayout container;

    public final NestedScrollView scrollView;

    public final B4PTextInputLayout inputLayout;

    public FormBaseBinding2(Object _bindingComponent, View _root,
            AppCompatAutoCompleteTextView autoCompleteField,
            MaterialButton actionButton,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            ImageView imageView, LinearLayout container,
            NestedScrollView scrollView,
            B4PTextInputLayout inputLayout) {
        // The 0 sits between root and component, as in each of the other base bindings alongside
        // this one.
        super(_root, 0, _bindingComponent);
        this.autoCompleteField = autoCompleteField;
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.imageView = imageView;
        this.container = container;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
    }
}
