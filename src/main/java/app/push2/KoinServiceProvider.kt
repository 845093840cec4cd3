/*
 * Wraps a single dependency lookup in a zero-argument function. Each invoke call fetches the
 * container bound to owner through ComponentInjection and resolves the class chosen by
 * serviceIndex, passing null for the other two arguments.
 */
package app.push2

import android.content.ComponentCallbacks
import app.evreto.VerificationRepository
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.callback.ConfigStore
import app.common.error.GlobalEventBus
import app.navigation.NavigationHost
import app.state.AppStateStore
import inject.ComponentInjection
import io.intercom.android.sdk.Intercom
import kotlin.jvm.internal.Lambda

/**
 * Lazily resolves one of several services from the container of [owner];
 * [serviceIndex] selects which one.
 */
class KoinServiceProvider(
    val owner: ComponentCallbacks,
    val serviceIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Indexes 0 through 7 map to fixed classes. Any other value, negative ones included, falls
     * through to GlobalEventBus. The container is looked up again on each call, and this class
     * stores nothing between calls.
     */
    override fun invoke(): Any? {
        return when (serviceIndex) {
            0 -> ComponentInjection.containerOf(owner).resolve(null, EventDelayTargeting::class, null)
            1 -> ComponentInjection.containerOf(owner).resolve(null, ConfigStore::class, null)
            2 -> ComponentInjection.containerOf(owner).resolve(null, UserRepository::class, null)
            3 -> ComponentInjection.containerOf(owner).resolve(null, VerificationRepository::class, null)
            4 -> ComponentInjection.containerOf(owner).resolve(null, Intercom::class, null)
            5 -> ComponentInjection.containerOf(owner).resolve(null, UserPreferences::class, null)
            6 -> ComponentInjection.containerOf(owner).resolve(null, AppStateStore::class, null)
            7 -> ComponentInjection.containerOf(owner).resolve(null, NavigationHost::class, null)
            else -> ComponentInjection.containerOf(owner).resolve(null, GlobalEventBus::class, null)
        }
    }
}
