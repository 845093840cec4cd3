package app.module

import b10.j_2
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import ng.b_2
import rz.a0_2
import rz.p_2
import app.flow.mapper.t0_2
import app.module.c_2

open class SerializedFileStore<T>(
    val fileSystem: p_2,
    val path: a0_2,
    val serializer: c_2<T>
) : t0_2 {
    val closeState: b_2 = b_2()

    @Suppress("UNCHECKED_CAST")
    suspend fun readFromFile(): T {
        // Reads are refused once close() has set the flag; a read already past this check is not
        // interrupted by a later close().
        if ((closeState.b as AtomicBoolean).get()) {
            throw IllegalStateException("This scope has already been closed.")
        }
        return try {
            // use closes the source even when deserialization throws.
            j_2.i(fileSystem.n(path)).use { source ->
                serializer.y(source)
            }
        } catch (e: FileNotFoundException) {
            // A missing file yields the default value; otherwise the read is attempted once more.
            if (!fileSystem.g(path)) {
                return a5.a_2(true) as T
            }
            j_2.i(fileSystem.n(path)).use { source ->
                serializer.y(source)
            }
        }
    }

    final override fun close() {
        (closeState.b as AtomicBoolean).set(true)
    }
}

// The storage's path lambda, and a saver lambda beside it, which stood in KoinDefinition.kt.

/**
 * The file system argument is ignored, so the result depends only on the path's string form.
 */
val normalizedPathFactory = { path: a0_2, _: p_2 ->
    w4.a1_2(
        sk.e_2.D(
            path.toString(),
            true
        ).toString()
    )
}

/**
 * The first argument is ignored; only the saved value is read.
 */
val savedValueProvider = { _: k1.n_2, value: r7.m0_2 ->
    value.z()
}
