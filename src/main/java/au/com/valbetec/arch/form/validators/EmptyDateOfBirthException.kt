/*
 * Shared validation error whose text asks for a missing birth date.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyDateOfBirthException : ValidationException("Please enter your date of birth")
