/*
 * Shared validation error saying that account creation needs an email address.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object NoEmailToRegisterException : ValidationException("An email address is required to create an account.")
