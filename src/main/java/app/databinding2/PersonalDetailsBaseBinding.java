package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

/**
 * Holds the personal details form views. containerLayout is the layout's outer view, which
 * subclasses pass in from slot 0 and then clear the plain tag of.
 */
public abstract class PersonalDetailsBaseBinding extends ViewBinding {
 public final MaterialButton confirmButton;
 public final MaterialButton cancelButton;
 public final CheckBox noMiddleNameCheckBox;
 public final TextInputEditText firstNameInput;
 public final TextInputEditText middleNameInput;
 public final TextInputEditText surnameInput;
 public final TextInputEditText dobInput;
 public final LinearLayout containerLayout;
 public final B4PTextInputLayout firstNameLayout;

 public PersonalDetailsBaseBinding(Object _bindingComponent, View _root,
 			MaterialButton confirmButton, MaterialButton cancelButton,
 			CheckBox noMiddleNameCheckBox,
 			TextInputEditText firstNameInput,
 			TextInputEditText middleNameInput,
 			TextInputEditText surnameInput, TextInputEditText dobInput,
 			LinearLayout containerLayout, B4PTextInputLayout firstNameLayout) {
  // Zero: no included layout binding is tracked here, so the base needs no child to invalidate or
  // execute.
  super(_root, 0, _bindingComponent);
  this.confirmButton = confirmButton;
  this.cancelButton = cancelButton;
  this.noMiddleNameCheckBox = noMiddleNameCheckBox;
  this.firstNameInput = firstNameInput;
  this.middleNameInput = middleNameInput;
  this.surnameInput = surnameInput;
  this.dobInput = dobInput;
  this.containerLayout = containerLayout;
  this.firstNameLayout = firstNameLayout;
 }
}
