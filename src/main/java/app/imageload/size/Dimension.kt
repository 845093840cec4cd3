package app.imageload.size

/**
 * One side of an [ImageSize]: a number of pixels ([PixelDimension]) or the image's own size
 * ([OriginalDimension]). Written from ImageSize, the size resolvers and the logged-out screen's
 * image request, which build both kinds.
 */
sealed class Dimension

/** A side of [px] pixels. */
data class PixelDimension(val px: Int) : Dimension()

/** The side the image has itself. */
object OriginalDimension : Dimension() {
    override fun toString(): String = "OriginalDimension"
}
