/*
 * Holds content and two flag values so that a later two-argument composer call renders that
 * content through AuthManager.render; the Int argument it receives is ignored.
 */
package app.ui2

import runtime.ComposerScope
import ui.ModifierChain

class ContentLambda(
    private val content: ModifierChain,
    private val flags: Int,
    private val changedFlags: Int
) : Function2<ComposerScope, Int, Unit> {
    override fun invoke(composer: ComposerScope, value: Int) {
        val updatedFlags = com.bumptech.glide.c_2.z0(flags or 1)
        AuthManager.render(content, composer, updatedFlags, changedFlags)
    }
}
