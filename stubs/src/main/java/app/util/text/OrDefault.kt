// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a text, or the default when it is null or blank.
package app.util.text

fun String?.orDefault(default: String): String = if (isNullOrBlank()) default else this
