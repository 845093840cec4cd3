/*
 * Keeps one helper of each kind per SDK instance, keyed by meta.instanceId in concurrent maps, and
 * exposes the process-wide default SdkInstance held by sdk.SdkRegistry. Each getter reads its map
 * without locking. On a miss it takes the lock on the InstanceRegistry class, checks again, and
 * only then builds and stores the helper, so concurrent first calls for the same id share one
 * object. All getters and addInstance use that single lock. Nothing in this object removes
 * entries.
 */
package app.action

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import app.util.ItemList
import app.util.StorageProvider
import sdk.SdkInstanceValidator
import jp.SdkInstance
import ro.EventProcessor
import so.SearchViewModel
import up.DeviceManager
import up.UserCache
import core.storage.LocalDataSource
import wp.ApiClient
import wp.RemoteDataSource
import app.sync.InAppManager

internal object InstanceRegistry {

    /**
     * Keys are SdkInstance.meta.instanceId, so two SdkInstance objects reporting the same id share
     * every helper below.
     */
    val lifecycleHandlers = ConcurrentHashMap<String, AppLifecycleObserver>()
    val lifecycleManagers = ConcurrentHashMap<String, EventProcessor>()
    val storages = ConcurrentHashMap<String, ItemList>()
    val deviceManagers = ConcurrentHashMap<String, DeviceManager>()
    val userCaches = ConcurrentHashMap<String, UserCache>()
    val inAppManagers = ConcurrentHashMap<String, InAppManager>()
    val sessionHandlers = ConcurrentHashMap<String, SearchViewModel>()
    /**
     * Filled by LifecycleTask's background branch rather than by a getter here, under the same
     * class lock.
     */
    val pushHandlers = ConcurrentHashMap<String, SdkInstanceValidator>()
    val deviceIdHandlers = ConcurrentHashMap<String, DeviceIdHandler>()

    /** The instance the app set up (sdk.SdkRegistry's default), null until then. */
    val defaultInstance: SdkInstance? get() = sdk.SdkRegistry.client

    /** Sets [sdkInstance] up as the default, unless one is already: then false. */
    fun addInstance(sdkInstance: SdkInstance): Boolean = synchronized(InstanceRegistry::class.java) {
        // Checked under the lock so two racing callers cannot both install an instance; the first
        // wins and later calls leave it unchanged.
        if (sdk.SdkRegistry.client != null) return false
        sdk.SdkRegistry.client = sdkInstance
        true
    }

    /**
     * The context given on the first call for an id is the one the stored manager keeps; contexts
     * passed on later calls are ignored.
     */
    fun getLifecycleManager(context: Context, sdkInstance: SdkInstance): EventProcessor {
        val instanceId = sdkInstance.meta.instanceId

        // An existing manager is returned without locking. The second lookup inside the block
        // catches one stored by another thread between the first read and taking the lock.
        return lifecycleManagers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return lifecycleManagers[instanceId]
                ?: EventProcessor(context, sdkInstance).apply {
                    lifecycleManagers[instanceId] = this
                }
        }
    }

    fun getSessionHandler(context: Context, sdkInstance: SdkInstance): SearchViewModel {
        val instanceId = sdkInstance.meta.instanceId

        return sessionHandlers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return sessionHandlers[instanceId] ?: SearchViewModel(
                context, sdkInstance
            ).apply {
                sessionHandlers[instanceId] = this
            }
        }
    }

    fun getUserCache(sdkInstance: SdkInstance): UserCache {
        val instanceId = sdkInstance.meta.instanceId

        return userCaches[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return userCaches[instanceId] ?: UserCache().apply {
                userCaches[instanceId] = this
            }
        }
    }

    fun getStorage(sdkInstance: SdkInstance): ItemList {
        val instanceId = sdkInstance.meta.instanceId

        return storages[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return storages[instanceId] ?: ItemList().apply {
                storages[instanceId] = this
            }
        }
    }

    fun getLifecycleHandler(sdkInstance: SdkInstance): AppLifecycleObserver {
        val instanceId = sdkInstance.meta.instanceId

        return lifecycleHandlers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return lifecycleHandlers[instanceId] ?: AppLifecycleObserver(
                sdkInstance
            ).apply {
                lifecycleHandlers[instanceId] = this
            }
        }
    }

    fun getDeviceIdHandler(context: Context, sdkInstance: SdkInstance): DeviceIdHandler {
        val instanceId = sdkInstance.meta.instanceId

        return deviceIdHandlers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return deviceIdHandlers[instanceId] ?: DeviceIdHandler(
                context, sdkInstance
            ).apply {
                deviceIdHandlers[instanceId] = this
            }
        }
    }

    fun getInAppManager(sdkInstance: SdkInstance): InAppManager {
        val instanceId = sdkInstance.meta.instanceId

        return inAppManagers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            return inAppManagers[instanceId] ?: InAppManager(
                sdkInstance
            ).apply {
                inAppManagers[instanceId] = this
            }
        }
    }

    fun getDeviceManager(context: Context, sdkInstance: SdkInstance): DeviceManager {
        val instanceId = sdkInstance.meta.instanceId

        return deviceManagers[instanceId] ?: synchronized(InstanceRegistry::class.java) {
            // The remote side is built around this instance's session handler. getSessionHandler
            // takes the same class lock, which the JVM allows because the current thread already
            // holds it.
            return deviceManagers[instanceId] ?: DeviceManager(
                RemoteDataSource(
                    ApiClient(
                        sdkInstance,
                        getSessionHandler(context, sdkInstance),
                        0
                    )
                ),
                LocalDataSource(context, StorageProvider.getDataAccessor(context, sdkInstance), sdkInstance),
                sdkInstance,
            ).apply {
                deviceManagers[instanceId] = this
            }
        }
    }
}
