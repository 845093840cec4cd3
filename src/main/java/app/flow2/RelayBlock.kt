/*
 * Wraps a suspending relay so it can be called with a value, discarding the result.
 */
package app.flow2

class RelayBlock(val relay: suspend (di: Any?)->Any?) {
    suspend operator fun invoke(value: Any?) {
        relay(value)
    }
}
