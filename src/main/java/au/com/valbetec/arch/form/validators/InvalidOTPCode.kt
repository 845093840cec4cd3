/*
 * Shared validation error asking for a six-digit code, with the same text as
 * InvalidVerificationCode.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidOTPCode: ValidationException("Please enter your 6-digit code")
