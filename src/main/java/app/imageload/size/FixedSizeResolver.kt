package app.imageload.size

/** A [SizeResolver] that returns a fixed [ImageSize]. */
data class FixedSizeResolver(private val size: ImageSize) : SizeResolver {

    /**
     * Returns the same size on every call without suspending.
     */
    override suspend fun resolveSize(): ImageSize = size
}
