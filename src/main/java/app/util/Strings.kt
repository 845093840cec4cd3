package app.util

import resources.StringResources

/**
 * A string resource's text for code without a Context (written from its callers, the logged-out
 * state's input hints and the lending dialogs), formatted with [formatArgs] when any are given.
 */
fun getString(resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) StringResources.getString(resId)
    else StringResources.getFormattedText(resId, *formatArgs).toString()
