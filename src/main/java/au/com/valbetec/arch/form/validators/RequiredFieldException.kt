/*
 * Generic shared validation error with a short required-field message tied to no particular field.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object RequiredFieldException : ValidationException("Required field")
