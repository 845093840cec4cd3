/*
 * Shared validation error whose text asks for a ten-digit card number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidMedicareCardNumber : ValidationException("Please enter your 10-digit card number")
