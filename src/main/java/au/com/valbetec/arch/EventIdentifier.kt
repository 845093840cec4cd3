/*
 * Defines analytics events as data classes that hand a name and properties to TransformedEvent.
 * Interaction events use their Identifiable's identifier as event identifier and as an
 * "identifier" property, then run the optional transformer on that map.
 */
package au.com.valbetec.arch

import app.bank.linking.Identifiable
import app.bank.linking.TransformedEvent

/**
 * Analytics events tracked by the app.
 */
class EventIdentifier {

    // Arguments: event name, identifier, properties
    data class ButtonTapped @JvmOverloads constructor(
        val buttonIdentifier: Identifiable,
        private val propertiesTransformer: (Map<String, Any>) -> Unit = {}
    ) : TransformedEvent(
        "button_tapped",
        buttonIdentifier.identifier,
        mutableMapOf<String, Any>("identifier" to buttonIdentifier.identifier)
            .apply(propertiesTransformer)
    )

    data class BannerViewed(
        val bannerIdentifier: Identifiable,
        private val propertiesTransformer : (Map<String, Any>) -> Unit = {}
    ) : TransformedEvent(
        "banner_viewed",
        "${bannerIdentifier.identifier}",
        mutableMapOf<String, Any>("identifier" to (bannerIdentifier.identifier))
            .apply(propertiesTransformer)
    )

    /**
     * Adds the new toggle state as "new_value" next to the identifier.
     */
    data class ToggleChanged @JvmOverloads constructor(
        val toggleIdentifier: Identifiable,
        val newToggleValue : Boolean,
        private val propertiesTransformer: (Map<String, Any>) -> Unit = {}
    ) : TransformedEvent(
        "toggle_changed",
        toggleIdentifier.identifier,
        mutableMapOf<String, Any>("identifier" to toggleIdentifier.identifier, "new_value" to newToggleValue)
            .apply(propertiesTransformer)
    )

    /**
     * Builds properties through a block instead of a ready map; only the message goes in.
     */
    data class ErrorDisplayedEvent(val message: String): TransformedEvent(
        "app_error",
        { put("message", message) }
    )

    /**
     * Copies every entry of errorBody into the event's properties.
     */
    data class ErrorEvent(val errorBody: Map<String, Any>) : TransformedEvent(
        "app_error",
        { putAll(errorBody) }
    )


}
