package strings

import resources.StringResources

/**
 * The text of this string resource.
 */
fun Int.resolve(): CharSequence = StringResources.getString(this)

/** The app's string [resId] (the licence form's hints). */
fun getString(resId: Int): String = StringResources.getString(resId)

/** The app's text [resId] (the passport form's labels). */
fun resolveString(resId: Int): CharSequence = StringResources.getText(resId)
