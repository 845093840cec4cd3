/*
 * Shared validation error whose short text prompts for an account number.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidBankAccountException : ValidationException("Enter Account number")
