package au.com.valbetec

import android.view.View

/**
 * The blocker page's button loading transforms (ServiceDefinitions2's kinds 7 and 8): the button
 * takes no taps while its target loads.
 */
object ResourceIds {
    val buttonLoadingState: (View, Boolean) -> Unit = { view, loading ->
        view.isEnabled = !loading
    }
    val buttonLoadingStateAlt: (View, Boolean) -> Unit = buttonLoadingState
}
