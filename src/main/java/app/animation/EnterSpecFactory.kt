/*
 * Builds the same ContentSwap on every call, ignoring the scope: new content fades in while
 * scaling in from 0.92, with identical tween arguments for both, and old content only fades out
 * with its own tween.
 */
package app.animation

import androidx.compose.animation.EnterExitTransitionKt
import com.google.crypto.tink.internal.ComposeShared

object EnterSpecFactory : (TransitionScope) -> ContentSwap {

    override fun invoke(scope: TransitionScope): ContentSwap {
        val enter = EnterExitTransitionKt.fadeIn(
            ComposeShared.tween(220, 90, null, 4),
            0.0f,
            2,
        ).plus(
            EnterExitTransitionKt.scaleIn(
                ComposeShared.tween(220, 90, null, 4),
                0.92f,
                4,
            ),
        )

        val exit = EnterExitTransitionKt.fadeOut(ComposeShared.tween(90, 0, null, 6), 2)

        return ContentSwap(
            enter,
            exit,
            0.0f,
            12,
        )
    }
}
