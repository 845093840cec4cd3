package gk

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * A button that shows it is loading (ServiceDefinitions2's button bindings, written from them): a
 * spinning circular indicator as its icon while loading, no icon after.
 */
fun MaterialButton.setButtonLoading(loading: Boolean) {
    icon = if (loading) {
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    } else {
        null
    }
}
