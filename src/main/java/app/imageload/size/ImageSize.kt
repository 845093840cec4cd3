package app.imageload.size

/**
 * A width and a height, each given as a [Dimension].
 */
data class ImageSize(val width: Dimension, val height: Dimension) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ORIGINAL = ImageSize(OriginalDimension, OriginalDimension)
    }
}
