/*
 * Pairs a required String identifier with a nullable type string.
 */
package app.bank.linking

interface TypedIdentifiable {
    val identifier: String
    val type: String?
}
