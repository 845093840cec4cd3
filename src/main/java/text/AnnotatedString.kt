package text

/** The text of a field, as typed or as displayed. */
data class AnnotatedString(val text: String) {
    override fun toString(): String = text
}
