/*
 * Shared validation error stating that users must be at least eighteen.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidDateOfBirthException : ValidationException("You must be 18 years or older to use Pay On Demand™")
