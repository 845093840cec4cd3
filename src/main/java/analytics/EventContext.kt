package analytics

/**
 * The context the personal-loan card's taps give their ButtonTapped events (its properties
 * transformer): it adds nothing, as kind 28 of the merged FunctionDispatcher, which the Java tap
 * handler passed in its place, does. Written from its callers.
 */
object EventContext {
    @JvmField val PERSONAL_LOAN: (Map<String, Any>) -> Unit = {}
}
