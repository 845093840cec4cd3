/*
 * Provides one shared validation error asking for the last salary amount.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyAmountException : ValidationException("Please enter the amount of your last salary payment")
