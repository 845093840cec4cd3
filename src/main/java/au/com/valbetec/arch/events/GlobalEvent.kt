/*
 * Declares a nested event that carries a route name and is built on DataEvent.
 */
package au.com.valbetec.arch.events

import app.common.error.DataEvent

sealed class GlobalEvent {

    data class NavigateToCashOutDashboard(
        val routeName: String
    ): DataEvent()
}
