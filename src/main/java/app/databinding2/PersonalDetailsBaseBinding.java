/*
 * Base binding for a personal details form. A subclass maps the views and passes them in a single
 * constructor call, after which every field is final. Nine views are kept: two buttons, a
 * checkbox, four text inputs, the outer layout and the middle name input layout. ViewBinding
 * receives 0 as the local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

/**
 * Holds the personal details form views, named by their ids (PersonalDetailsBinding2's super
 * order). containerLayout is the layout's outer view, which subclasses pass in from slot 0 and
 * then clear the plain tag of.
 */
public abstract class PersonalDetailsBaseBinding extends ViewBinding {
 public final MaterialButton buttonDetailsChanged;
 public final MaterialButton buttonNext;
 public final CheckBox checkboxNoMiddleName;
 public final TextInputEditText edittextDob;
 public final TextInputEditText edittextFirstName;
 public final TextInputEditText edittextMiddleName;
 public final TextInputEditText edittextSurname;
 public final LinearLayout containerLayout;
 public final B4PTextInputLayout textInputLayoutMiddleName;

 /**
  * The four TextInputEditText parameters sit together in the order dob, first name, middle name,
  * surname, so a call that swaps two of them still compiles; callers must follow this order.
  */
 public PersonalDetailsBaseBinding(Object _bindingComponent, View _root,
 			MaterialButton buttonDetailsChanged, MaterialButton buttonNext,
 			CheckBox checkboxNoMiddleName,
 			TextInputEditText edittextDob,
 			TextInputEditText edittextFirstName,
 			TextInputEditText edittextMiddleName, TextInputEditText edittextSurname,
 			LinearLayout containerLayout, B4PTextInputLayout textInputLayoutMiddleName) {
  // Passes zero local fields, unlike the bank details base, which passes 1 for its included app
  // bar.
  super(_root, 0, _bindingComponent);
  this.buttonDetailsChanged = buttonDetailsChanged;
  this.buttonNext = buttonNext;
  this.checkboxNoMiddleName = checkboxNoMiddleName;
  this.edittextDob = edittextDob;
  this.edittextFirstName = edittextFirstName;
  this.edittextMiddleName = edittextMiddleName;
  this.edittextSurname = edittextSurname;
  this.containerLayout = containerLayout;
  this.textInputLayoutMiddleName = textInputLayoutMiddleName;
 }
}
