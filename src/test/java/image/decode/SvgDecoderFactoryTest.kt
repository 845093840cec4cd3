/*
 * Tests how SvgDecoderFactory picks its input. create returns a Decoder when the mime type is
 * "image/svg+xml". Without that type, it returns one only when the data starts with "<" and holds
 * an svg tag within the first 1024 bytes. Otherwise it returns null, leaving the data to other
 * decoders. A decoder it does return must draw the document at its own size and not as a
 * placeholder.
 */
package image.decode

import okio.Buffer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SvgDecoderFactoryTest {

    /**
     * Each input is a TempFileSource over an in-memory buffer, wrapped in a PlanItem with the
     * given mime type, and StepResult is built from the app context.
     */
    private fun create(content: String, mimeType: String?): Decoder? {
        val source = TempFileSource(Buffer().writeUtf8(content), null, null)
        val options = StepResult(RuntimeEnvironment.getApplication())
        return SvgDecoderFactory().create(PlanItem(source, mimeType), options, ScreenDelayTriggerHolder())
    }

    @Test
    fun theSvgMimeTypeOrAnSvgHeaderSelectsTheSvgDecoder() {
        // The SVG mime type alone is enough, even for content that is not markup.
        assertNotNull(create("not even markup", "image/svg+xml"))
        assertNotNull(create("<?xml version=\"1.0\"?>\n<svg xmlns=\"http://www.w3.org/2000/svg\"/>", null))
    }

    @Test
    fun otherContentIsLeftToOtherDecoders() {
        assertNull(create("<html><body>no image</body></html>", "text/html"))
        // A PNG header does not start with "<", so it is refused.
        assertNull(create("\u0089PNG\r\n", null))
        // The data must start with the tag's bracket.
        assertNull(create("text before <svg/>", null))
        // The tag must appear within the first 1024 bytes.
        assertNull(create("<" + " ".repeat(1100) + "<svg/>", null))
    }

    @Test
    fun theSvgDecoderDrawsTheDocumentAtItsSize() {
        val decoder = create("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 40 20\">" +
            "<rect width=\"40\" height=\"20\" fill=\"#ff0000\"/></svg>", null)!!

        // decode is a suspending call, so runBlocking waits for it.
        val result = runBlocking { decoder.decode() }!!

        // The viewBox of 40 by 20 sets the drawable's intrinsic size.
        assertEquals(40, result.drawable.intrinsicWidth)
        assertEquals(20, result.drawable.intrinsicHeight)
        assertFalse(result.isPlaceholder)
    }
}
