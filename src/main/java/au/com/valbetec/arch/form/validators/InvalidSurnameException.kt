/*
 * Shared validation error asking for the surname exactly as on ID.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidSurnameException : ValidationException("Please enter your surname as it appears on your ID")
