/*
 * Shared validation error asking for a six-digit code, matching InvalidOTPCode's text.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidVerificationCode : ValidationException("Please enter your 6-digit code")
