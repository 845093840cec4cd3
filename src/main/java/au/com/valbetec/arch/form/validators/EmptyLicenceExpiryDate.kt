/*
 * Shared validation error whose text asks for the licence expiry date.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object EmptyLicenceExpiryDate : ValidationException("Please enter your licence expiry date")
