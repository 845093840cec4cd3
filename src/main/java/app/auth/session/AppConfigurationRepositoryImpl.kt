/*
 * Reads feature-flag values from Firebase Remote Config, using the key's name, and converts each
 * to the requested Kotlin type. fetchConfiguration waits for two tasks in turn: first the one
 * returned by b(), then fetchAndActivate. Only after both have completed does it read the value
 * through getBlocking. Both entry points call ensureInitialized, which sets up the shared instance
 * once per repository object. Strings, Booleans and Ints are read directly, and any other class is
 * parsed from the string value as JSON with Gson.
 */
package app.auth.session

import app.callback.ConfigStore
import app.text.FeatureFlagKey
import au.com.valbetec.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

class AppConfigurationRepositoryImpl(internal val gson: Gson) : ConfigStore {

    internal lateinit var remoteConfig: FirebaseRemoteConfig

    override suspend fun <T : Any> fetchConfiguration(clazz: KClass<T>, configuration: FeatureFlagKey): T {
        // The listener resumes on completion whether the task succeeded or failed, so a failed
        // call never blocks the caller.
        suspendCoroutine<Unit> { continuation ->
            ensureInitialized()
            remoteConfig.b().addOnCompleteListener { continuation.resume(Unit) }
        }
        return suspendCoroutine { continuation ->
            remoteConfig.fetchAndActivate().addOnCompleteListener {
                // The value is read once the fetch completes, whatever its outcome, so it reflects
                // whichever values are active at that moment.
                continuation.resume(getBlocking(clazz, configuration))
            }
        }
    }

    override fun <T : Any> getBlocking(clazz: KClass<T>, configuration: FeatureFlagKey): T {
        ensureInitialized()

        val k = configuration.name

        return when {
            clazz == String::class -> {
                remoteConfig.getString(k)
            }
            clazz == Boolean::class -> {
                val config: Boolean = remoteConfig.getBoolean(k)
                config
            }
            clazz == Int::class -> {
                // The long is narrowed with toInt, so a stored value outside the Int range wraps
                // instead of failing.
                remoteConfig.getLong(k).toInt()
            }
            else -> {
                try {
                    val config: String = remoteConfig.getString(k)
                    gson.fromJson(config, clazz.java)
                } catch (e: JsonSyntaxException) {
                    // A JSON error becomes an IllegalArgumentException naming only the class. The
                    // Gson exception is not attached as its cause.
                    throw IllegalArgumentException("AppConfigurationRepositoryImpl is unable to process ${clazz.simpleName}")
                }
            }
        } as T
    }

    private fun ensureInitialized() {
        // The isInitialized check makes this setup run only on the first call for each repository
        // instance.
        if (!::remoteConfig.isInitialized) {
            remoteConfig = FirebaseRemoteConfig.getInstance()

            val settings = FirebaseRemoteConfigSettings.Builder()
                .b(600)
                .build()
            remoteConfig.setConfigSettingsAsync(settings)
            remoteConfig.setDefaultsAsync(
                R.xml.remote_config_defaults
            )
            // This fetch is started but not awaited, so getBlocking can read defaults until it
            // finishes.
            remoteConfig.fetchAndActivate()
        }
    }
}
