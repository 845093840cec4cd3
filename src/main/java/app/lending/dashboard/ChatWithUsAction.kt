/*
 * Opens support chat from the lending dashboard: it logs a chat-with-us tap, logs out of the chat
 * service, then starts a chat in the cashout_flow context with the screen's identifier as
 * participant.
 */
package app.lending.dashboard

import app.chat.startChat
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames

class ChatWithUsAction(private val fragment: LendingDashboardFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Without a screen identifier nothing is tracked and no chat starts.
        val subscriberId = fragment.screen?.identifier ?: return

        fragment.trackEvent(
            TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CHAT_WITH_US))
        )

        val tracking = fragment.viewModel.chatService

        tracking.value.logout()

        tracking.value.startChat(
            "cashout_flow",
            participantId = subscriberId
        )
    }
}
