/*
 * Wraps another ScrollableState and forwards scrolling, raw deltas and the in-progress check to
 * it. canScrollForward and canScrollBackward are answered instead from values built from a
 * ScrollerPosition.
 */
package app.ui2

import kotlin.coroutines.Continuation
import foundation.MutatePriority
import gestures.ScrollableState
import kotlin.jvm.internal.p_2

class DerivedScrollableState(
    private val delegate: ScrollableState,
    position: ScrollerPosition
) : ScrollableState {
    /**
     * The ScrollBoundCheck passed 1 backs canScrollForward and the one passed 0 backs
     * canScrollBackward; both are created once for each instance.
     */
    private val canScrollForwardState = p_2.U(ScrollBoundCheck(position, 1))
    private val canScrollBackwardState = p_2.U(ScrollBoundCheck(position, 0))

    override fun isScrollInProgress(): Boolean {
        return delegate.isScrollInProgress()
    }

    override fun canScrollBackward(): Boolean = canScrollBackwardState.value as Boolean

    override fun scroll(
        priority: MutatePriority,
        block: Function2<*, *, *>,
        continuation: Continuation
    ): Any? = delegate.scroll(priority, block, continuation)

    override fun canScrollForward(): Boolean = canScrollForwardState.value as Boolean

    override fun dispatchRawDelta(delta: Float): Float = delegate.dispatchRawDelta(delta)
}
