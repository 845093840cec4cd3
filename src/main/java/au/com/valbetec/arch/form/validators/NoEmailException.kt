/*
 * Shared validation error whose text asks the user for an email address.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object NoEmailException : ValidationException("Please enter an email address")
