/*
 * Resolves one dependency from the Koin scope of a ComponentCallbacks owner, with kind choosing
 * the type to fetch and the optional qualifier passed through. The lookup runs on each invoke and
 * nothing is stored here, so every call reads the owner's current scope. Several kinds map to the
 * same type, and any kind with no branch of its own falls to UserService.
 */
package au.com.valbetec

import android.content.ComponentCallbacks

import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.network.contracts.UserService

import app.callback.ConfigStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

class ServiceResolver(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    /**
     * getKoinScope is a Koin internal API, so invoke must opt in to use it.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val components = owner.getKoinScope()
        // Every branch passes a null first argument and the stored qualifier; with a null
        // qualifier Koin returns the unqualified definition of that type.
        return when (kind) {
            // Kinds 0, 11, 16, 20, 24 and 26 all resolve PlayerControls.
            0 ->
                components.get(null, app.auth.session.PlayerControls::class, qualifier)
            1 ->
                components.get(null, services.AppService::class, qualifier)
            2 ->
                components.get(null, app.bank.linking.LazyState::class, qualifier)
            // Kinds 3, 10, 14, 15, 18, 19 and 25 all resolve MoEngageManager.
            3 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            // Kinds 4, 13, 17, 21 and 27 all resolve IFlutterUtils, whether written by full or
            // short name.
            4 ->
                components.get(null, au.com.melnorel.flutterutils.IFlutterUtils::class, qualifier)
            5 ->
                components.get(null, app.auth.StateViewModel::class, qualifier)
            // Kinds 6, 12 and 23 resolve GlobalEventBus.
            6 ->
                components.get(null, app.common.error.GlobalEventBus::class, qualifier)
            7 ->
                components.get(null, RestartActivityDestination::class, qualifier)
            8 ->
                components.get(null, app.bank.linking.TrackingSink::class, qualifier)
            9 ->
                components.get(null, app.navigation.NavigationHost::class, qualifier)
            10 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            11 ->
                components.get(null, app.auth.session.PlayerControls::class, qualifier)
            12 ->
                components.get(null, app.common.error.GlobalEventBus::class, qualifier)
            13 ->
                components.get(null, IFlutterUtils::class, qualifier)
            14 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            15 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            16 ->
                components.get(null, app.auth.session.PlayerControls::class, qualifier)
            17 ->
                components.get(null, au.com.melnorel.flutterutils.IFlutterUtils::class, qualifier)
            18 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            19 ->
                components.get(null, app.push2.MoEngageManager::class, qualifier)
            20 -> components.get(null, app.auth.session.PlayerControls::class, qualifier)
            21 -> components.get(null, IFlutterUtils::class, qualifier)
            // Kind 22 is the only one that resolves ConfigStore.
            22 -> components.get(null, ConfigStore::class, qualifier)
            23 -> components.get(null, app.common.error.GlobalEventBus::class, qualifier)
            24 -> components.get(null, app.auth.session.PlayerControls::class, qualifier)
            25 -> components.get(null, app.push2.MoEngageManager::class, qualifier)
            26 -> components.get(null, app.auth.session.PlayerControls::class, qualifier)
            27 -> {
                components.get(
                    null,
                    IFlutterUtils::class,
                    qualifier
                )
            }
            // Kind 28 alone resolves TrackingDispatcher; any other value, including negatives and
            // 29 and up, yields UserService.
            28 -> components.get(null, app.auth.session.TrackingDispatcher::class, qualifier)
            else -> components.get(null, au.com.valbetec.network.contracts.UserService::class, qualifier)
        }
    }
}
