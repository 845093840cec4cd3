package app.text

import resources.StringResources

/** The text of this string resource id (written from its callers, the dialog contents). */
fun Int.toText(): CharSequence = StringResources.getText(this)
