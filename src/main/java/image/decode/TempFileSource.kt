/*
 * Starts as an in-memory buffered stream and, on the first file() call, writes the remaining bytes
 * to a temp file in the provided directory; after that, source() reopens the file. All methods are
 * synchronized, and once close() has run, source(), file() and cachedFile() throw
 * IllegalStateException.
 */
package image.decode

import java.io.File
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

internal class TempFileSource(
    private var bufferedSource: BufferedSource?,
    private var directoryProvider: (() -> File)?,
    override val metadata: ThemeColors?
) : ImageSource() {

    private var closed = false
    private var cachedPath: Path? = null

    @Synchronized
    override fun source() = ensureOpen().let {
        bufferedSource
            ?: cachedPath?.run { FileSystem.SYSTEM.source(this).buffer() }
                .also { bufferedSource = it }!!
    }

    @Synchronized
    override fun file(): Path {
        ensureOpen()
        cachedPath?.let { return it }
        val directory = directoryProvider!!()
        check(directory.isDirectory) { "cacheDirectory must be a directory." }
        val fileName = File.createTempFile("tmp", null, directory).toOkioPath()
        FileSystem.SYSTEM.sink(fileName).buffer().use { it.writeAll(bufferedSource!!) }
        // Dropping the buffer and provider marks the data as file-backed, so later file() calls
        // return cachedPath and source() reads from disk.
        bufferedSource = null
        cachedPath = fileName
        directoryProvider = null
        return fileName
    }

    @Synchronized
    override fun cachedFile() = cachedPath.also { ensureOpen() }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.closeQuietly()
        cachedPath?.let(FileSystem.SYSTEM::delete)
    }

    private fun ensureOpen() = check(!closed) { "closed" }
}
