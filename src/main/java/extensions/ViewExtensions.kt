package extensions

import android.view.View
import resources.StringResources

/** A button's loading state: it takes no taps while its request runs. */
fun View.isLoading(loading: Boolean) {
    isEnabled = !loading
}

/** The text of a string resource, for the alert builders' fields. */
fun Int.resource(): CharSequence = StringResources.getText(this)
