/*
 * Requires every implementer to expose a read-only, non-null String identifier.
 */
package app.bank.linking

interface AnyIdentifiable {
    val identifier: String
}
