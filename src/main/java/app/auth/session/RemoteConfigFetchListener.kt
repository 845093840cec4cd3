/*
 * Connects a remote config fetch callback to a suspended coroutine. When the fetch completes, it
 * reads one flag from the holder's remote config as the requested Kotlin type and resumes the
 * continuation with that value. A failed fetch is only logged and the read still happens, so the
 * values already held are returned. Any exception while reading resumes the continuation with that
 * exception instead.
 */
package app.auth.session

import app.text.FeatureFlagKey
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.JsonSyntaxException
import app.logging.LogTrees
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass

class RemoteConfigFetchListener(
    private val key: FeatureFlagKey,
    private val continuation: Continuation<Any?>,
    private val type: KClass<*>,
    private val remoteConfigHolder: AppConfigurationRepositoryImpl,
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception?.let {
                LogTrees.errorWithCause(it, "Firebase fetch failed, falling back to existing values")
            }
        }
        try {
            val value = when (type) {
                String::class -> remoteConfigHolder.remoteConfig.getString(key.name)
                Boolean::class -> remoteConfigHolder.remoteConfig.getBoolean(key.name)
                // Read as a Long and narrowed, so values outside Int range wrap around.
                Int::class -> remoteConfigHolder.remoteConfig.getLong(key.name).toInt()
                else -> {
                    // Other types are parsed as JSON from the flag's string using the holder's
                    // Gson. A syntax error becomes an IllegalArgumentException naming the type.
                    try {
                        remoteConfigHolder.gson.fromJson(
                            remoteConfigHolder.remoteConfig.getString(key.name),
                            type.java,
                        )
                    } catch (e: JsonSyntaxException) {
                        throw IllegalArgumentException(
                            "AppConfigurationRepositoryImpl is unable to process ${type.simpleName}"
                        )
                    }
                }
            }
            continuation.resume(value)
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
