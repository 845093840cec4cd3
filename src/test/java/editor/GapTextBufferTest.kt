/*
 * Tests GapTextBuffer.replace(start, end, text), which swaps the characters from start up to end
 * for the new text, with toString and length giving the result. The tests cover edits next to
 * earlier ones, edits far from them, an insertion larger than the buffer, and a start after the
 * end, which must throw IllegalArgumentException.
 */
package editor

import org.junit.Assert.assertEquals
import org.junit.Test

class GapTextBufferTest {

    @Test
    fun replaceEditsInsideTheBufferedWindow() {
        val text = GapTextBuffer("Hello World")

        text.replace(6, 11, "Kotlin")
        text.replace(0, 5, "Hi")
        // Start equal to end inserts without removing: "Hi Kotlin" becomes "Hi dear Kotlin", 14
        // characters.
        text.replace(3, 3, "dear ")

        assertEquals("Hi dear Kotlin", text.toString())
        assertEquals(14, text.length())
    }

    @Test
    fun anEditOutsideTheWindowMergesAndStillApplies() {
        val original = "a".repeat(300) + "b".repeat(300)
        val text = GapTextBuffer(original)

        text.replace(0, 1, "X")
        text.replace(599, 600, "Y") // far past the 64-character margin

        assertEquals("X" + original.substring(1, 599) + "Y", text.toString())
    }

    @Test
    fun aLongInsertionGrowsTheBuffer() {
        val text = GapTextBuffer("ab")
        text.replace(1, 1, "-")

        // The range 1 to 2 removes the "-" just inserted and puts 1000 characters in its place.
        text.replace(1, 2, "z".repeat(1000))

        assertEquals("a" + "z".repeat(1000) + "b", text.toString())
    }

    @Test(expected = IllegalArgumentException::class)
    fun startAfterEndIsRefused() {
        GapTextBuffer("abc").replace(2, 1, "x")
    }
}
