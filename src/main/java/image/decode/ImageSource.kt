package image.decode

import java.io.Closeable
import okio.BufferedSource
import okio.ByteString
import okio.Path

/** The bytes of an image being decoded: read as a stream, or spilled to a file. */
abstract class ImageSource : Closeable {
    /** What is known about where the bytes came from, or null. */
    abstract val metadata: ThemeColors?

    abstract fun source(): BufferedSource

    abstract fun file(): Path

    /** The file the bytes were spilled to, or null before [file] was called. */
    abstract fun cachedFile(): Path?
}

/** Where an image's bytes came from (the asset or resource name it was read from). */
class ThemeColors(val name: String)

/** Closes, ignoring a failure to close; errors are still thrown. */
internal fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) {
    }
}

/**
 * The index of the first occurrence of [bytes] that starts in [fromIndex, toIndex), or -1.
 * Only buffers what it looks at, so the bytes can still be read afterwards.
 */
internal fun BufferedSource.indexOf(bytes: ByteString, fromIndex: Long, toIndex: Long): Long {
    require(bytes.size > 0) { "bytes is empty" }
    val firstByte = bytes[0]
    val lastIndex = toIndex - bytes.size
    var currentIndex = fromIndex
    while (currentIndex < lastIndex) {
        currentIndex = indexOf(firstByte, currentIndex, lastIndex)
        if (currentIndex == -1L || rangeEquals(currentIndex, bytes)) {
            return currentIndex
        }
        currentIndex++
    }
    return -1
}
