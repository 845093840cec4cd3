/*
 * Stores or flushes session data on the manager, chosen by kind. Kind 0 flushes seen events and
 * then answers when given true. Kind 1 stores a seen-events list, and other kinds store an answers
 * list, each wrapped as an unmodifiable view and flushed at once only while the manager's value
 * source is enabled.
 */
package talsano.wrapper

import app.session.SessionManager
import java.util.Collections

class ShowInstitutionPickerCoroutine(
    private val target: SessionManager, 
    private val kind: Int
) : (Any?) -> Unit {
    fun invoke(events: List<*>) {
        if (kind != 1) {
            target.answers = Collections.unmodifiableList(events)
            if (target.valueSource.isEnabled) {
                SessionManager.flushAnswers(target)
            }
        } else {
            target.seenEvents = Collections.unmodifiableList(events)
            if (target.valueSource.isEnabled) {
                SessionManager.flushSeenEvents(target)
            }
        }
    }

    override fun invoke(value: Any?) {
        if (kind == 0) {
            if (value as Boolean) {
                SessionManager.flushSeenEvents(target)
                SessionManager.flushAnswers(target)
            }
        } else {
            invoke(value as List<*>)
        }
    }
}
