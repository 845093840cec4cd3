package au.com.valbetec.home.others.mibeno

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The device's network, as the game's refresh ticker reads it (written from its one caller): each
 * read says whether the active network reaches the internet.
 */
class NetworkMonitor(private val context: Context) {
    val isConnected: Flow<Boolean> = flow {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        emit(manager?.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
