/*
 * Error handler that clears the shared flag for any exception.
 */
package app.loggedout

import kotlin.jvm.internal.Ref

class ResetFlagOnError(
    private val flag: Ref.BooleanRef,
) {
    suspend fun run(_error: Exception): Boolean {
        flag.element = false
        return false
    }
}
