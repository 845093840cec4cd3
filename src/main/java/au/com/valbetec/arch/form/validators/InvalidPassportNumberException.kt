/*
 * Shared validation error asking for the document number exactly as it appears on the passport.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidPassportNumberException : ValidationException("Please enter your document number as it appears on your passport")
