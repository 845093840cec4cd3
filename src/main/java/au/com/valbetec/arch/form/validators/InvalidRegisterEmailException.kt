/*
 * Shared validation error with text identical to InvalidEmailException's, kept as its own object.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidRegisterEmailException : ValidationException("Enter a valid email address (e.g., name@example.com)")
