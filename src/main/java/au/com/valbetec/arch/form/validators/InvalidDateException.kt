/*
 * Shared validation error that rejects a future last-paid date and asks again.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidDateException : ValidationException("Can not be a future date. Please enter the date you were last paid")
