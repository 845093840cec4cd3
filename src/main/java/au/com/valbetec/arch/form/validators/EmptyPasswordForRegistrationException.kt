/*
 * Shared validation error prompting for a new password during account creation.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyPasswordForRegistrationException : ValidationException("Create a strong password to secure your account.")
