/*
 * Wraps a suspending block so it can be called directly, discarding its result.
 */
package app.flow2

class InvokeBlock(val block: suspend (di: Any?)->Any?) {
    suspend operator fun invoke(value: Any?) {
        block(value)
    }
}
