package app.imageload.size

import android.view.View
import kotlinx.coroutines.suspendCancellableCoroutine
import lambdas.TextJoiner

/**
 * A [SizeResolver] that uses the size of the given [view].
 */
data class ViewSizeResolver(
    private val view: View,
    private val subtractPadding: Boolean
) : SizeResolver {

    /**
     * Returns at once when a size is already known; otherwise suspends until the next pre-draw
     * pass.
     */
    override suspend fun resolveSize(): ImageSize {
        // Fast path: get the view's size immediately.
        TextJoiner.findSize(this)?.let { return it }

        // Slow path: wait for the view to be measured and laid out.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            // The observer is captured once so the listener and cancel handler act on the same
            // instance.
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // The handler gets the exact observer and listener registered above.
            continuation.invokeOnCancellation(
                ViewTreeCancelHandler(this, viewTreeObserver, preDrawListener)
            )
        }
    }
}
