/*
 * The condition is met unless onlyWhenIdle is set and the provider reports that it is presenting.
 */
package app.trigger

import app.provider.PresentationStateProvider

class PresentationStateCondition(
    private val onlyWhenIdle: Boolean,
    private val presentationStateProvider: PresentationStateProvider
) : TriggerCondition {
    override fun isMet(): Boolean {
        return !onlyWhenIdle || !presentationStateProvider.isPresenting
    }
}
