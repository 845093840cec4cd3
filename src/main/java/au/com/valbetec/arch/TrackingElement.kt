/*
 * Builds tracking payloads for events, user identification and screen views, each a
 * TrackingPayload with a name and property map.
 */
package au.com.valbetec.arch

import app.bank.linking.TrackingPayload
import app.bank.linking.TransformedEvent
import app.bank.linking.TypedIdentifiable

/**
 * Event reuses the TransformedEvent's identifier and properties unchanged as its payload.
 */
sealed class TrackingElement {

    /**
     * Tracking payload for an app event.
     */
    data class Event(val event: TransformedEvent) : TrackingPayload(
        event.identifier,
        event.properties
    )

    /**
     * Tracking payload identifying the user.
     */
    data class Identification(
        val userId: String,
        val firstName: String,
        val lastName: String,
        val email: String,
        val installId: String,
        val mobileNumber: String
    ) : TrackingPayload(
        "identify",
        mutableMapOf<String,Any>(
            "id" to userId,
            "name" to firstName,
            "email" to email,
            "install_id" to installId
        )
    )

    /**
     * Labels repeat the literal payload names used by Identification and Screen.
     */
    enum class PropertyIdentifiers(val label: String) {

        IDENTIFY("identify"),

        SCREEN("screen")
    }

    /**
     * A null screen type is sent as an empty string, since the map holds non-null values.
     */
    data class Screen(
        val screen: TypedIdentifiable,
    ) : TrackingPayload(
        "screen", mutableMapOf<String,Any>(
            "name" to screen.identifier,
            "type" to (screen.type ?: "")
        )
    )
}
