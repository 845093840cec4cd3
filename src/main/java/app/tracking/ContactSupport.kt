package app.tracking

import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink

/**
 * A tap that hands the user to support: the tag of the button, the text the user saw, the reason
 * the screen was shown for (its identifier) and the error message, as one tracked element.
 */
fun TrackingSink.trackContactSupport(tag: String, description: String?, reason: String, errorMessage: String? = null) {
    trackElement(ContactSupport(tag, description, reason, errorMessage))
}

private class ContactSupport(tag: String, description: String?, reason: String, errorMessage: String?) :
    TrackingPayload(
        "contact_support",
        mapOf("tag" to tag, "description" to description.orEmpty(), "reason" to reason, "error_message" to errorMessage.orEmpty())
    )
