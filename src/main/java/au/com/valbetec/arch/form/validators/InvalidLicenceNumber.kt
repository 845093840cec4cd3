/*
 * Shared validation error asking for the licence number as printed on it.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidLicenceNumber : ValidationException("Please enter your licence number as it appears on your licence")
