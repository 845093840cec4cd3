package app.flow3

/**
 * Runs the provided handler block with a value collected from a flow.
 */
internal class HandlerBlockCoroutine(
    private val handlerBlock: suspend (Any?) -> Unit
) {
    /**
     * Suspends the caller until handlerBlock returns; any exception it throws reaches the caller.
     */
    suspend operator fun invoke(value: Any?) {
        handlerBlock(value)
    }
}
