package app.callback

import app.text.FeatureFlagKey
import kotlin.reflect.KClass

/**
 * The remote configuration (AppConfigurationRepositoryImpl): a flag's value read as [clazz] under
 * the flag's name.
 */
interface ConfigStore {
    /** Fetches and activates the remote values first; a failed fetch gives the active value. */
    suspend fun <T : Any> fetchConfiguration(clazz: KClass<T>, configuration: FeatureFlagKey): T

    /** The active value, without fetching. */
    fun <T : Any> getBlocking(clazz: KClass<T>, configuration: FeatureFlagKey): T
}
