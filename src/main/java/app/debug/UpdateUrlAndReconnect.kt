/*
 * Shows the URL-updated label on the button and waits one second so it can be seen, then restarts
 * the app, which ends the current process.
 */
package app.debug

import resources.StringResources
import au.com.valbetec.R
import au.com.valbetec.debug.view.MainDebugFragment
import databinding.KycSetupBindingBase
import kotlinx.coroutines.delay

internal suspend fun updateUrlAndReconnect(n: KycSetupBindingBase, mainDebugFragment: MainDebugFragment) {
    n.urlButton.setText(StringResources.getString(R.string.debug_update_url_updated))
    delay(1000L)
    mainDebugFragment.viewModel2.restartApp(mainDebugFragment.requireContext())
}
