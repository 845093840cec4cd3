// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// one user trait (a key and its value as text) that audience filters match.
package app.user

data class UserTrait(val key: String, val value: String?)
