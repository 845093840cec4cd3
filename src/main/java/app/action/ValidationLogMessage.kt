/*
 * Builds log text lazily for a TrackingValidator: id 0 gives the isInteractiveEvent() text and
 * every other id gives the isValidUniqueId() text, each followed by the validator's message.
 */
package app.action

import app.tracking.TrackingValidator

internal class ValidationLogMessage(private val owner: TrackingValidator, private val id: Int) :
    (() -> Any) {
    override fun invoke(): Any = when (id) {
        IS_INTERACTIVE_EVENT -> owner.run {
            " isInteractiveEvent() : $message"
        }

        else -> owner.run {
            " isValidUniqueId() : $message"
        }
    }

    companion object {
        private const val IS_INTERACTIVE_EVENT = 0
    }
}
