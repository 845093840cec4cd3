/*
 * Tests CaptionBuilder, which gathers a row of caption characters together with style marks and
 * turns them into a Cue. Text goes in through appendChar and comes out through deleteLastChar.
 * styleMarks records events at character offsets. buildCue turns the text and marks into spans,
 * and turns the row, indent and text length into a line and a horizontal position and anchor. A
 * builder with no characters gives no cue.
 */
package caption

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptionBuilderTest {

    @Test
    fun charactersAndStyleMarksBecomeACueWithSpans() {
        val builder = CaptionBuilder(1, 4)
        builder.styleMarks.add(ActiveEvent(1, true, 0)) // green, underlined
        "Hi there".forEach { builder.appendChar(it) }
        builder.styleMarks.add(ActiveEvent(7, false, 3)) // italics from "there"

        val cue = builder.buildCue(Int.MIN_VALUE)!!

        val text = cue.text as Spanned
        assertEquals("Hi there", text.toString())
        val underline = text.getSpans(0, text.length, UnderlineSpan::class.java).single()
        assertEquals(0, text.getSpanStart(underline))
        assertEquals(3, text.getSpanEnd(underline))
        val italic = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.ITALIC, italic.style)
        assertEquals(3, text.getSpanStart(italic))
        assertEquals(8, text.getSpanEnd(italic))
        val colour = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.GREEN, colour.foregroundColor)
        // The later mark at offset 3 ends the underline but not the colour, so green runs to the
        // text's end at 8 while underline stops at 3.
        assertEquals(8, text.getSpanEnd(colour))
        // Row 15 sits at the bottom: two lines above the end, left-anchored at column 0.
        assertEquals(-2f, cue.line)
        assertEquals(0, cue.positionAnchor)
        // Column 0 maps to 0 / 32 * 0.8 + 0.1 = 0.1, the same scale used for the right-anchored
        // case below.
        assertEquals(0.1f, cue.position, 1e-6f)
    }

    @Test
    fun aPopOnCaptionNearTheCentreIsCentredAndOneNearerTheRightEdgeAnchorsAtItsEnd() {
        val centred = CaptionBuilder(2, 4)
        centred.indent = 8
        repeat(16) { centred.appendChar('x') } // 8 columns free on each side
        val cue = centred.buildCue(Int.MIN_VALUE)!!
        // Equal free space on both sides anchors the cue at its middle (anchor 1): the middle
        // column 8 + 16 / 2 = 16 gives 16 / 32 * 0.8 + 0.1 = 0.5.
        assertEquals(1, cue.positionAnchor)
        assertEquals(0.5f, cue.position, 1e-6f)

        val right = CaptionBuilder(2, 4)
        right.indent = 12
        repeat(16) { right.appendChar('x') } // 12 columns before, 4 after
        val end = right.buildCue(Int.MIN_VALUE)!!
        // With more space before than after, the cue anchors at its end (anchor 2), placed at
        // column 12 + 16 = 28, which gives 28 / 32 * 0.8 + 0.1 = 0.8.
        assertEquals(2, end.positionAnchor)
        assertEquals(28f / 32 * 0.8f + 0.1f, end.position, 1e-6f)
    }

    @Test
    fun aRowHoldsThirtyTwoColumnsAndDeletingPullsEndMarksBack() {
        val builder = CaptionBuilder(1, 4)
        // Forty appends leave only 32 characters, one full row, as the length of 31 after one
        // delete shows.
        repeat(40) { builder.appendChar('x') }
        builder.styleMarks.add(ActiveEvent(7, false, 32))

        // Deleting the 32nd character pulls the mark at offset 32 back to 31, so no mark points
        // past the text.
        builder.deleteLastChar()

        assertEquals(31, builder.text.length)
        assertEquals(31, (builder.styleMarks[0] as ActiveEvent).offset)
        assertNull(CaptionBuilder(1, 4).buildCue(Int.MIN_VALUE))
    }
}
