package app.analytics.tracking

/** The tracking events' base under the name the event identifiers extend (a name and its properties). */
typealias EventDelayTrigger = app.bank.linking.TransformedEvent
