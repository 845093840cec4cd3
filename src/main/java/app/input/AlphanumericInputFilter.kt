/*
 * Removes every character that is not a letter or digit from text typed or pasted into an Android
 * text field; both `mode` branches filter the same way.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned

class AlphanumericInputFilter(val mode: Int) : InputFilter {
    /**
     * Only the inserted range `source[start, end)` is scanned, and the existing text is ignored.
     * Example: inserting "a-1" returns "a1", while "ab1" returns null so the framework inserts it
     * unchanged.
     */
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        spanned: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (mode) {
            0 -> {
                val builder = StringBuilder()
                for (index in start until end) {
                    val char = source[index]
                    if (Character.isLetterOrDigit(char)) {
                        builder.append(char)
                    }
                }
                // null keeps the original text when nothing had to be removed
                return if (builder.length == end - start) null else builder.toString()
            }
            else -> {
                val builder = StringBuilder()
                for (index in start until end) {
                    val char = source[index]
                    if (Character.isLetterOrDigit(char)) {
                        builder.append(char)
                    }
                }
                return if (builder.length == end - start) null else builder.toString()
            }
        }
    }
}
