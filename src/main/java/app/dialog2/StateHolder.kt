/*
 * Exposes dialogScope, a SharedFlow whose element type is left open.
 */
package app.dialog2

import kotlinx.coroutines.flow.SharedFlow

interface StateHolder {
    val dialogScope: SharedFlow<*>
}
