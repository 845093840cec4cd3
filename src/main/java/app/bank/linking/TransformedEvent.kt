package app.bank.linking

/**
 * Describes a tracking entity that contains a writeable body.
 *
 * This describes a [TrackingEntity] whose body properties
 * are filled in by the given properties transformer.
 */
abstract class TransformedEvent(
    eventIdentifier: String,
    propertiesTransformer: MutableMap<String, Any?>.() -> Unit
) : TrackingEntity(
    eventIdentifier,
    "",
    linkedMapOf<String, Any?>()
        .apply { propertiesTransformer() }
) {
    /** The form the event identifiers call: an identifier, a name and the properties as built. */
    constructor(eventIdentifier: String, name: String, properties: Map<String, Any>) :
        this(eventIdentifier, { putAll(properties) })
}
