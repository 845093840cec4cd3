/*
 * Holds one answer: its type, an optional id, id set and text value.
 */
package talsano.wrapper

data class TalsanoAnswer(
    val type: String,
    val id: Long?,
    val ids: Set<Long>?,
    val value: String?
)
