/*
 * Shared validation error whose text asks the user for their password.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyPasswordException : ValidationException("Please enter your password.")
