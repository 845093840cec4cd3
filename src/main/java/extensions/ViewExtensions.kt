package extensions

import android.view.View
import resources.StringResources

/** A button's loading state: it takes no taps while its request runs. */
fun View.isLoading(loading: Boolean) {
    isEnabled = !loading
}

/** The text of a string resource, for the alert builders' fields. */
fun Int.resource(): CharSequence = StringResources.getText(this)

/** The string resource formatted with [args]. */
fun Int.resource(vararg args: Any?): CharSequence = StringResources.formatString(this, *args)

/** This text with each of [words] in bold. */
fun CharSequence.boldWords(vararg words: CharSequence) = android.text.SpannableString(StringResources.emphasize(this, *words))
