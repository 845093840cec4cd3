/*
 * Provides one shared validation error for a missing bank name.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyBankNameException : ValidationException("Please enter your bank’s name")
