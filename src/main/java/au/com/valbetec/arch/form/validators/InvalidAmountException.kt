/*
 * Shared validation error stating that the amount must be more than one dollar.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidAmountException : ValidationException("Amount must be greater than $1")
