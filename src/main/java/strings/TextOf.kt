package strings

import resources.StringResources

/** The text of the string resource [id]. */
fun textOf(id: Int): CharSequence = StringResources.getString(id)
