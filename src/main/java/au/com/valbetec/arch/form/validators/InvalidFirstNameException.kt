/*
 * Shared validation error asking for the first name exactly as on ID.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidFirstNameException : ValidationException("Please enter your first name as it appears on your ID")
