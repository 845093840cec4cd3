package app.state

/**
 * A loading state without a measure of progress: a spinner that runs while [isLoading].
 */
data class Indeterminate(val isLoading: Boolean) : Session() {
    override fun getState(): LoadingTarget = if (isLoading) Phase.LOADING else Phase.READY
    override fun isReady(): Boolean = !isLoading
}
