package image.decode

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import com.caverock.androidsvg.SVG
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/** An SVG document starts with this. */
internal val SVG_PREFIX: ByteString = "<".encodeUtf8()

/** The tag that marks an SVG document, looked for in its first bytes. */
internal val SVG_HEADER: ByteString = "<svg".encodeUtf8()

/**
 * Decodes an SVG source with AndroidSVG into a bitmap drawable of the document's size.
 *
 * @param enableFallback when the document gives no width and height, size it by its view box
 * (else by the default size).
 */
internal class LandingMilestoneProcessor(
    private val source: ImageSource,
    private val options: StepResult,
    private val enableFallback: Boolean
) : Decoder {

    override suspend fun decode(): DecodedResult {
        val svg = source.use { SVG.getFromInputStream(it.source().inputStream()) }
        val viewBox = svg.documentViewBox
        var width = svg.documentWidth
        var height = svg.documentHeight
        if ((width <= 0f || height <= 0f) && enableFallback && viewBox != null) {
            width = viewBox.width()
            height = viewBox.height()
        }
        if (width <= 0f || height <= 0f) {
            width = DEFAULT_SIZE
            height = DEFAULT_SIZE
        }
        if (viewBox == null) {
            svg.setDocumentViewBox(0f, 0f, width, height)
        }
        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")
        val bitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        svg.renderToCanvas(Canvas(bitmap))
        return DecodedResult(BitmapDrawable(options.context.resources, bitmap), isPlaceholder = false)
    }

    private companion object {
        const val DEFAULT_SIZE = 512f
    }
}
