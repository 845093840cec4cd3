package identifiers

/**
 * The name the enum lookups in app/enums give the identifier finder (app.bank.linking.ElementFinder).
 */
typealias IdentifierLookup = app.bank.linking.ElementFinder
