/*
 * Composable function object that replays a call to ComposeCalls.animatedVisibility with the
 * arguments it captured, passing the composer it is invoked with. The incoming changed value is
 * ignored; instead the stored changedFlags, with the lowest bit set, go through
 * ComposeCalls.updateChangedFlags, and changedFlagsRest passes unchanged.
 */
package app.animation

import com.bumptech.glide.ComposeCalls
import foundation.LinearScope
import functions.TriFunction
import modifier.Modifier
import motion.TransitionState
import runtime.Composer

class ImageLoadLambda(
    val transition: LinearScope,
    val style: TransitionState,
    val modifier: Modifier,
    val painter: EnterSpec,
    val alignment: ExitSpec,
    val contentDescription: String?,
    val onStateChange: TriFunction,
    val changedFlags: Int,
    val changedFlagsRest: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ComposeCalls.animatedVisibility(
            transition,
            style,
            modifier,
            painter,
            alignment,
            contentDescription,
            onStateChange,
            composer,
            ComposeCalls.updateChangedFlags(changedFlags or 1),
            changedFlagsRest,
        )
    }
}
