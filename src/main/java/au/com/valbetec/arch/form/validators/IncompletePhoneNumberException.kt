/*
 * Shared validation error asking for a mobile number of ten digits.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object IncompletePhoneNumberException : ValidationException("Please enter a 10-digit mobile number")
