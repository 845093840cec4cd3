package app.state

/**
 * A loading state without a measure of progress: a spinner that runs while [isLoading].
 */
data class Indeterminate(val isLoading: Boolean) : Session() {
    override fun getState(): LoadingTarget = if (isLoading) Phase.LOADING else Phase.READY
    // The callers read isReady as "a load is running" (a progress bar shows, a button waits).
    override fun isReady(): Boolean = isLoading
}
