/*
 * Base class for the bank details layouts. It holds the included app bar binding and the form
 * views as public final fields, which a subclass constructor sets once after mapping them from the
 * view tree.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding3.AppBarBindingBase;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import v4.ViewBinding;

public abstract class BankDetailsBaseBinding extends ViewBinding {
 /**
  * Holds a binding for the included app bar layout, not a view, and subclasses call its invalidate
  * and pending checks alongside their own.
  */
 public final AppBarBindingBase appBar;
 public final MaterialButton connectButton;
 public final ImageView logoImage;
 public final TextInputEditText idInput;
 public final B4PTextInputLayout idLayout;
 public final B4PTextInputLayout passwordLayout;
 public final TextInputEditText passwordInput;
 public final TextInputEditText securityCodeInput;
 public final TextInputEditText secondaryIdInput;
 public final TextView bankNameText;

 /**
  * Arguments are stored exactly as given, with no null checks, so a field is null if the
  * subclass's slot held nothing.
  */
 public BankDetailsBaseBinding(Object _bindingComponent, View _root,
 			AppBarBindingBase appBar,
 			MaterialButton connectButton, ImageView logoImage,
 			TextInputEditText idInput,
 			B4PTextInputLayout idLayout,
 			B4PTextInputLayout passwordLayout,
 			TextInputEditText passwordInput,
 			TextInputEditText securityCodeInput,
 			TextInputEditText secondaryIdInput, TextView bankNameText) {
  // one local field: the included app bar binding
  super(_root, 1, _bindingComponent);
  this.appBar = appBar;
  this.connectButton = connectButton;
  this.logoImage = logoImage;
  this.idInput = idInput;
  this.idLayout = idLayout;
  this.passwordLayout = passwordLayout;
  this.passwordInput = passwordInput;
  this.securityCodeInput = securityCodeInput;
  this.secondaryIdInput = secondaryIdInput;
  this.bankNameText = bankNameText;
 }
}
