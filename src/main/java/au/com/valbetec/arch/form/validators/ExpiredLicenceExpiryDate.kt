/*
 * Shared validation error that rejects an expired licence and asks for another ID type.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object ExpiredLicenceExpiryDate : ValidationException("We are not able to verify your identity using an expired licence. Please select another ID type")
