package app.chat

import app.auth.session.TrackingDispatcher
import app.tracking.track

/**
 * Starts a chat with support from the flow [tag] for the screen [participantId]: a contact with support is
 * tracked with the screen as its reason ([track]). Written from its caller, the cash-out dashboard's chat
 * button (ChatWithUsAction).
 */
fun TrackingDispatcher.startChat(tag: String, participantId: String) = track(participantId, tag)
