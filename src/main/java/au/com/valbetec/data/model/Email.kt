/*
 * Wraps an email address string in its own type, without validation.
 */
package au.com.valbetec.data.model

data class Email(val value: String)
