package app.chat

import app.auth.session.TrackingDispatcher
import app.bank.linking.TrackingSink
import app.tracking.trackContactSupport
import org.koin.core.context.GlobalContext

/**
 * Starts a chat with support from the flow [tag] for the screen [participantId]: a contact with support is
 * tracked with the screen as its reason, as the other screens' chats do. Written from its caller, the cash-out
 * dashboard's chat button (ChatWithUsAction).
 */
fun TrackingDispatcher.startChat(tag: String, participantId: String) =
    GlobalContext.get().get<TrackingSink>().trackContactSupport(tag, null, participantId)
