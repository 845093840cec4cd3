/*
 * Shared validation error asking when the user was last paid.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyDateException : ValidationException("Please enter the date you were last paid")
