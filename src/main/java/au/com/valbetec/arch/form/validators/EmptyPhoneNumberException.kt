/*
 * Shared validation error whose text asks for a missing mobile number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyPhoneNumberException : ValidationException("Please enter your mobile number")
