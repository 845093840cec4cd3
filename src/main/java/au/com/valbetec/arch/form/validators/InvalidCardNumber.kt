/*
 * Shared validation error whose text asks for a valid card number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidCardNumber : ValidationException("Please enter a valid card number")
