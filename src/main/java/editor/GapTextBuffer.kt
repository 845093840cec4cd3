/*
 * Represents a string as an unchanged original plus one edited window: a PartialGapBuffer that
 * stands in for the original range from gapStart until gapEnd. The first replace copies up to 64
 * characters on each side of the edit into a new buffer. Later edits that fall inside that buffer
 * are applied there. An edit outside it first flattens everything back into original through
 * toString and then opens a new window. length and toString join the original prefix, the buffer
 * contents and the original suffix.
 */
package editor

import text.input.handwriting.PartialGapBuffer
import kotlin.math.max
import kotlin.math.min

/**
 * A string whose edits are kept in a gap buffer that covers only the edited region.
 */
class GapTextBuffer(var original: String) {
    var buffer: PartialGapBuffer? = null
    /**
     * Range of original that buffer stands in for; both stay -1 while buffer is null.
     */
    var gapStart: Int = -1
    var gapEnd: Int = -1

    /**
     * Example: original of 100 chars, window covering 36 until 100 and a buffer holding 70 chars
     * give 100 - 64 + 70 = 106.
     */
    fun length(): Int {
        return buffer?.let { gapBuffer ->
            original.length - (gapEnd - gapStart) + gapBuffer.length()
        } ?: original.length
    }

    fun replace(start: Int, end: Int, text: String) {
        require(start <= end) {
            "start index must be less than or equal to end index: $start > $end"
        }
        require(start >= 0) { "start must be non-negative, but was $start" }

        var realGapBuffer = buffer
        if (realGapBuffer === null) {
            val capacity = maxOf(INITIAL_CAPACITY, text.length + INITIAL_MARGIN)
            val chars = CharArray(capacity)

            val preBufEndDiff = min(start, PRE_BUFF_MAX_MARGIN)
            // A capacity of at least text.length + 128 leaves room for the text plus at most 64
            // copied chars on each side. Example: original of 100 chars, end 90 and capacity 255
            // give 245, so the 10 trailing chars fill slots 245 to 254.
            val postBufStartDiff =
                max(capacity - (original.length - end), capacity - POST_BUFF_MAX_MARGIN)

            original.toCharArray(chars, 0, start - preBufEndDiff, start)
            original.toCharArray(chars, postBufStartDiff, end, end + (capacity - postBufStartDiff))
            text.toCharArray(chars, preBufEndDiff, 0, text.length)

            realGapBuffer = PartialGapBuffer(
                chars,
                preBufEndDiff + text.length,
                postBufStartDiff,
                1
            )
            buffer = realGapBuffer
            gapStart = start - preBufEndDiff
            gapEnd = end + (capacity - postBufStartDiff)
        } else {
            // transform start/end to gap buffer location
            val iStart = start - gapStart
            val iEnd = end - gapStart
            // Only edits lying wholly inside the buffer's contents are done in place. The text is
            // then written at the buffer's gap start, which is moved past it.
            if (iStart >= 0 && iEnd <= realGapBuffer.length()) {
                val lengthDiff = iEnd - iStart
                realGapBuffer.expand(text.length - lengthDiff)
                realGapBuffer.delete(iStart, iEnd)
                text.toCharArray(
                    realGapBuffer.chars,
                    realGapBuffer.gapStart,
                    0,
                    text.length
                )
                realGapBuffer.gapStart += text.length
            } else {
                // After flattening, buffer is null, so the recursive call takes the first branch
                // and builds a new window around this range.
                original = toString()
                buffer = null
                gapStart = -1
                gapEnd = -1
                replace(start, end, text)
            }
        }
    }

    override fun toString(): String {
        return buffer?.let {
            val builder = StringBuilder()
            builder.append(original, 0, gapStart)
            it.appendTo(builder)
            builder.append(original, gapEnd, original.length).toString()
        } ?: original
    }

    companion object {
        private const val POST_BUFF_MAX_MARGIN: Int = 64
        private const val PRE_BUFF_MAX_MARGIN: Int = 64
        private const val INITIAL_MARGIN: Int = 128
        private const val INITIAL_CAPACITY: Int = 255
    }
}
