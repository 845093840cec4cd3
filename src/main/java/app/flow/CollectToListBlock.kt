/*
 * Casts the editable source to InteractionSourceImpl and collects its interactions with a
 * CollectingEmitter given tag 0, a new list and the destination.
 */
package app.flow

import coroutines.LaunchScope
import state.MutableValue

class CollectToListBlock(
    val source: EditableInteractionSource,
    val destination: MutableValue<Boolean>,
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        val list = ArrayList<UserInteraction>()
        (source as InteractionSourceImpl).interactions.collect(CollectingEmitter(0, list, destination))
    }
}
