package app.bank.linking

/**
 * Describes a tracking entity that contains a writeable body.
 *
 * This describes a [TrackingEntity] whose body properties
 * are filled in by the given properties transformer, or given as a map together with the
 * entity's name.
 */
abstract class TransformedEvent : TrackingEntity {

    constructor(
        name: String,
        propertiesTransformer: MutableMap<String, Any?>.() -> Unit
    ) : super(
        name,
        "",
        linkedMapOf<String, Any?>()
            .apply { propertiesTransformer() }
    )

    constructor(
        eventIdentifier: String,
        name: String,
        properties: Map<String, Any>
    ) : super(eventIdentifier, name, LinkedHashMap(properties))
}
