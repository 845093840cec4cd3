/*
 * Shared validation error whose text asks for the user's position on the card.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidMedicareCardPosition : ValidationException("Please enter your position on card")
