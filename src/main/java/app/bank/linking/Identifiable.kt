/*
 * Marks a type as carrying a string identifier.
 */
package app.bank.linking

interface Identifiable {

    val identifier: String

}
