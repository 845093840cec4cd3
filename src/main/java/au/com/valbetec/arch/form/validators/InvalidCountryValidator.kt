/*
 * Shared validation error whose text asks for the passport country.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidCountryValidator : ValidationException("Please enter your passport country")
