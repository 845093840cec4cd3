/*
 * Shared validation error whose text asks the user for an answer.
 */
package au.com.valbetec.arch.form.validators

import au.com.valbetec.arch.state.form.ValidationException

object InvalidAnswer : ValidationException("Please enter your answer")
