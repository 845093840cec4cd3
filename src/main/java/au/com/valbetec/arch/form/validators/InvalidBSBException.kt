/*
 * Shared validation error whose short text prompts for a BSB.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidBSBException : ValidationException("Enter BSB")
