package app.state

/**
 * A loading state with progress: [completion] runs from 0 to 1 while [isLoading].
 */
data class Progressive(val isLoading: Boolean, val completion: Float) : Session() {
    override fun getState(): LoadingTarget = if (isLoading) Phase.LOADING else Phase.READY
    // The callers read isReady as "a load is running" (a progress bar shows, a button waits).
    override fun isReady(): Boolean = isLoading
}
