/*
 * Shared validation error whose text asks for a valid phone number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidPhoneNumberException: ValidationException("Please enter a valid phone number")
