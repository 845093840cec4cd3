/*
 * Shared validation error whose text asks for a missing document number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyPassportNumberException : ValidationException("Please enter your document number")
