// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (talsano/wrapper/ShowInstitutionPickerCoroutine: the session's valueSource): whether the device is
// online, and each time that changes.
package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

class NetworkStatus(context: Context) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    @Suppress("DEPRECATION")
    val isEnabled: Boolean
        get() = connectivity.activeNetworkInfo?.isConnected == true

    fun subscribe(listener: (Boolean) -> Unit) = connectivity.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = listener(true)
        override fun onLost(network: Network) = listener(false)
    })
}
