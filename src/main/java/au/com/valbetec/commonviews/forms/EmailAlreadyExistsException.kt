/*
 * Single shared remote validation failure with the message "Email already exists".
 */
package au.com.valbetec.commonviews.forms

import au.com.valbetec.arch.state.form.RemoteValidationException

public object EmailAlreadyExistsException : RemoteValidationException("Email already exists")
