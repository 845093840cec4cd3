package au.com.valbetec

import android.content.ComponentCallbacks

import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.arch.RestartActivityDestination
import au.com.valbetec.network.contracts.UserService

import app.callback.ConfigStore

/**
 * kind fixes which type invoke resolves from the owner's scope under qualifier; several kinds
 * resolve the same type.
 */
class ServiceResolver(
    val owner: ComponentCallbacks,
    val qualifier: m00.a_2,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The scope is looked up again on every invoke; nothing is cached here.
        val components = b10.j_2.y(owner)
        return when (kind) {
            0 ->
                components.a(null, app.auth.session.PlayerControls::class, qualifier)
            1 ->
                components.a(null, services.AppService::class, qualifier)
            2 ->
                components.a(null, app.bank.linking.LazyState::class, qualifier)
            3 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            4 ->
                components.a(null, au.com.melnorel.flutterutils.IFlutterUtils::class, qualifier)
            5 ->
                components.a(null, app.auth.StateViewModel::class, qualifier)
            6 ->
                components.a(null, app.common.error.GlobalEventBus::class, qualifier)
            7 ->
                components.a(null, RestartActivityDestination::class, qualifier)
            8 ->
                components.a(null, app.bank.linking.TrackingSink::class, qualifier)
            9 ->
                components.a(null, app.navigation.NavigationHost::class, qualifier)
            10 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            11 ->
                components.a(null, app.auth.session.PlayerControls::class, qualifier)
            12 ->
                components.a(null, app.common.error.GlobalEventBus::class, qualifier)
            13 ->
                components.a(null, IFlutterUtils::class, qualifier)
            14 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            15 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            16 ->
                components.a(null, app.auth.session.PlayerControls::class, qualifier)
            17 ->
                components.a(null, au.com.melnorel.flutterutils.IFlutterUtils::class, qualifier)
            18 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            19 ->
                components.a(null, app.push2.MoEngageManager::class, qualifier)
            20 -> components.a(null, app.auth.session.PlayerControls::class, qualifier)
            21 -> components.a(null, IFlutterUtils::class, qualifier)
            22 -> components.a(null, ConfigStore::class, qualifier)
            23 -> components.a(null, app.common.error.GlobalEventBus::class, qualifier)
            24 -> components.a(null, app.auth.session.PlayerControls::class, qualifier)
            25 -> components.a(null, app.push2.MoEngageManager::class, qualifier)
            26 -> components.a(null, app.auth.session.PlayerControls::class, qualifier)
            27 -> {
                components.a(
                    null,
                    IFlutterUtils::class,
                    qualifier
                )
            }
            // Kinds above 28, and negative kinds, fall through to UserService.
            28 -> components.a(null, app.auth.session.TrackingDispatcher::class, qualifier)
            else -> components.a(null, au.com.valbetec.network.contracts.UserService::class, qualifier)
        }
    }
}
