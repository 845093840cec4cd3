/*
 * Pairs an annotated string with its offset mapping and treats two instances as equal only when
 * both parts are equal.
 */
package editor

import text.AnnotatedString

/**
 * A transformed text together with its offset mapping.
 */
class TransformedText(val text: AnnotatedString, val offsetMapping: OffsetMapping) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformedText) return false

        if (text != other.text) return false
        if (offsetMapping != other.offsetMapping) return false

        return true
    }

    /**
     * Combines the two hashes with 31 so the result agrees with equals.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransformedText(text=$text, offsetMapping=$offsetMapping)"
    }
}
