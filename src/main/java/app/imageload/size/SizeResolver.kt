package app.imageload.size

/**
 * Works out the size an image should be loaded at. Written from its implementations here
 * (fixed, from the screen, from a view).
 */
interface SizeResolver {
    suspend fun resolveSize(): ImageSize
}
