package identifiers

/**
 * The name the enum lookups in app/enums give the identifier table (app.bank.linking.EnumResolver).
 */
typealias IdentifierTable<T> = app.bank.linking.EnumResolver<T>
