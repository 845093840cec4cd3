/*
 * Shared validation error asking for a valid email and showing an example address.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidEmailException : ValidationException("Enter a valid email address (e.g., name@example.com)")
