/*
 * Shared validation error whose text asks for the card's valid-to date.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidMedicareCardDate : ValidationException("Please enter your valid to date")
