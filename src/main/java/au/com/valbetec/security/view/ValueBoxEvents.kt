package au.com.valbetec.security.view

import app.bank.linking.ValueBox

/**
 * A one-shot value of the state (a message, a shake): [block] runs with it once, if it is a [T],
 * and the box is emptied so a later redraw of the same state does not run it again.
 */
internal inline fun <reified T> ValueBox<*>.addAs(block: (T) -> Unit) {
    val current = value
    if (current is T) {
        value = null
        block(current)
    }
}
