package render

/**
 * A view that redraws itself from its current state when told to.
 */
interface Invalidatable {
    fun invalidate()
}
