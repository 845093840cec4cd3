/*
 * Shows a slice of an array of text pieces as one CharSequence. The pieces from index start up to,
 * but not including, end are joined once, on first use. Every read after that goes to the joined
 * text.
 */
package app.bank.linking

import android.os.Build
import java.util.stream.IntStream

class FormattedCharSequence(
    private val start: Int,
    private val end: Int,
    private val formatter: Array<CharSequence>
) : CharSequence {

    private val text: CharSequence by lazy {
        // Example: start 1 and end 3 over ["a","b","c","d"] give "bc". If end equals start, or
        // start is past the array, the text is empty. If end is below start, take throws.
        formatter.drop(start).take(end - start).joinToString("")
    }

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char {
        return text[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return text.subSequence(startIndex, endIndex)
    }

    override fun chars(): IntStream {
        // Only API 24 and up read the stream from the joined text directly.
        return if (Build.VERSION.SDK_INT >= 24) {
            text.chars()
        } else {
            super.chars()
        }
    }

    override fun codePoints(): IntStream {
        return if (Build.VERSION.SDK_INT >= 24) {
            text.codePoints()
        } else {
            super.codePoints()
        }
    }

    override fun toString(): String {
        return text.toString()
    }
    
}
