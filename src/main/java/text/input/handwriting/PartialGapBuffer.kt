package text.input.handwriting

/**
 * A gap buffer over the edited window of a [editor.GapTextBuffer]: `chars[0, gapStart)` and
 * `chars[gapEnd, chars.size)` hold the text, the gap between them takes insertions.
 * [tag] is kept as the caller gives it.
 */
class PartialGapBuffer(var chars: CharArray, var gapStart: Int, var gapEnd: Int, val tag: Int) {

    private fun gapLength(): Int = gapEnd - gapStart

    /** The number of characters held, the gap not counted. */
    fun length(): Int = chars.size - gapLength()

    /** Makes the gap at least [needed] characters long, growing the array when it is shorter. */
    fun expand(needed: Int) {
        if (needed <= gapLength()) {
            return
        }
        val tailLength = chars.size - gapEnd
        val newCapacity = maxOf(chars.size * 2, length() + needed)
        val newChars = CharArray(newCapacity)
        chars.copyInto(newChars, 0, 0, gapStart)
        chars.copyInto(newChars, newCapacity - tailLength, gapEnd, chars.size)
        chars = newChars
        gapEnd = newCapacity - tailLength
    }

    /** Deletes the characters in [start, end) (text positions) and leaves the gap at [start]. */
    fun delete(start: Int, end: Int) {
        if (end <= gapStart) {
            val moved = gapStart - end
            chars.copyInto(chars, gapEnd - moved, end, gapStart)
            gapStart = start
            gapEnd -= moved
        } else if (start < gapStart) {
            gapEnd = end + gapLength()
            gapStart = start
        } else {
            val startInArray = start + gapLength()
            val endInArray = end + gapLength()
            chars.copyInto(chars, gapStart, gapEnd, startInArray)
            gapStart += startInArray - gapEnd
            gapEnd = endInArray
        }
    }

    fun appendTo(builder: StringBuilder) {
        builder.append(chars, 0, gapStart)
        builder.append(chars, gapEnd, chars.size - gapEnd)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        appendTo(builder)
        return builder.toString()
    }
}
