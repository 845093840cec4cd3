package app.imageload.size

import android.content.Context

/** A [SizeResolver] that computes the size from the max screen size of this device. */
internal data class ContextSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolveSize(): ImageSize {
        val metrics = context.resources.displayMetrics
        // The longer side is used for both dimensions so rotation needs no reload; 1080x2400 gives
        // 2400x2400.
        val maxSize = Math.max(metrics.widthPixels, metrics.heightPixels)
        val dimension = PixelDimension(maxSize)
        return ImageSize(dimension, dimension)
    }
}
