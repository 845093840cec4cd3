package strings

import resources.StringResources

/**
 * The text of this string resource.
 */
fun Int.resolve(): CharSequence = StringResources.getString(this)
