/*
 * Wraps a Koin lookup as a no-argument function. Each call asks the container reached from the
 * Android component owner for the class that index maps to, using the given qualifier, and returns
 * the result untyped as Any?, so callers must cast it. The table maps several indexes to one
 * class: ConfigStore for 0–3, 15, 16 and 28, and NavigationHost for 4, 8, 13, 14, 24 and 26. The
 * class stores no result, so every invoke repeats the container lookup.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.content.ComponentCallbacks
import app.auth.session.PlayerControls
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.callback.ConfigStore
import app.common.error.GlobalEventBus
import org.koin.core.qualifier.Qualifier
import app.navigation.NavigationHost
import app.push2.MoEngageManager
import org.koin.android.ext.android.getKoin
import au.com.melnorel.flutterutils.IFlutterUtils
import deeplink.DeepLinkRouter

/** Resolves the dependency selected by [index] from the container of [owner]. */
class ServiceLocatorLookup(val owner: ComponentCallbacks, val qualifier: Qualifier?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The index is fixed when the object is built. Renumbering or reordering branches changes
        // which dependency every holder of that index receives.
        return when (index) {
            0 -> {
                // If the container has no definition for the class and qualifier, Koin's get fails
                // instead of returning null.
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            1 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            2 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            3 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            4 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }
            5 -> {
                // PlayerControls is resolved by indexes 5 and 17.
                owner.getKoin().get<Any?>(PlayerControls::class, qualifier)
            }
            6 -> {
                // UserPreferences is resolved by indexes 6, 7, 9, 10, 11 and 25, and also by the
                // else branch.
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            7 -> {
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            8 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }
            9 -> {
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            10 -> {
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            11 -> {
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            12 -> {
                // MoEngageManager is resolved by indexes 12 and 18.
                owner.getKoin().get<Any?>(MoEngageManager::class, qualifier)
            }
            13 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }
            14 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }
            15 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            16 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            17 -> {
                owner.getKoin().get<Any?>(PlayerControls::class, qualifier)
            }
            18 -> {
                owner.getKoin().get<Any?>(MoEngageManager::class, qualifier)
            }
            19 -> {
                // IFlutterUtils is resolved by indexes 19, 20 and 23.
                owner.getKoin().get<Any?>(IFlutterUtils::class, qualifier)
            }
            20 -> {
                owner.getKoin().get<Any?>(IFlutterUtils::class, qualifier)
            }
            21 -> {
                // Index 21 is the only GlobalEventBus lookup, and index 22 the only DeepLinkRouter
                // one.
                owner.getKoin().get<Any?>(GlobalEventBus::class, qualifier)
            }
            22 -> {
                owner.getKoin().get<Any?>(DeepLinkRouter::class, qualifier)
            }
            23 -> {
                owner.getKoin().get<Any?>(IFlutterUtils::class, qualifier)
            }
            24 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }
            25 -> {
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
            26 -> {
                owner.getKoin().get<Any?>(NavigationHost::class, qualifier)
            }

            27 -> {
                // Index 27 is the only one that resolves TrackingDispatcher.
                owner.getKoin().get<Any?>(TrackingDispatcher::class, qualifier)
            }
            28 -> {
                owner.getKoin().get<Any?>(ConfigStore::class, qualifier)
            }
            else -> {
                // Any index not listed, such as 29 or -1, falls through to UserPreferences, so an
                // out-of-range index still performs a lookup instead of failing on the index.
                owner.getKoin().get<Any?>(UserPreferences::class, qualifier)
            }
        }
    }
}
