/*
 * Joins every text piece after the first prefixLength ones into one CharSequence on first use. All
 * reads are then answered from that joined text.
 */
package app.bank.linking

import android.os.Build
import java.util.stream.IntStream

class PrefixedCharSequence(
    private val prefixLength: Int,
    private val formatter: Array<CharSequence>,
) : CharSequence {

    private val text: CharSequence by lazy {
        // Example: prefixLength 2 over ["+","61","4","12"] gives "412". A prefixLength at or past
        // the size gives empty text, and a negative one makes drop throw.
        formatter.drop(prefixLength).joinToString("")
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
