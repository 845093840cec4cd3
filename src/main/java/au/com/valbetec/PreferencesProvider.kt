/*
 * Builds one of two Koin definitions chosen by kind, with p1 cast to the Koin Scope and p2 unused.
 * Kind 0 yields a LoginRateLimitRepository over SharedPreferences found under this qualifier. Any
 * other kind yields SharedPreferences in a file named by the qualifier's value: it first tries
 * EncryptedSharedPreferences with an AES256-GCM master key, AES256-SIV key names and AES256-GCM
 * values. It then logs any failure and returns plain private preferences under the same file name.
 */
package au.com.valbetec

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.logging.LogTrees
import app.loggedout.passcode.LoginRateLimitRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class PreferencesProvider(
    val qualifier: Qualifier,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(2), (Any?, Any?) -> Any {

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val scope = p1 as Scope
                // When called, this ResourceLambda of kind 0 reads the LoginRateLimit config
                // through the ConfigStore in the same scope.
                val rateLimitSupplier = ResourceLambda(scope, 0)
                // Needs a SharedPreferences definition registered under this same qualifier.
                val preferences = scope.get(null, SharedPreferences::class, qualifier) as SharedPreferences
                return LoginRateLimitRepository(preferences, rateLimitSupplier)
            }

            else -> {
                val context = (p1 as Scope).androidContext()
                val prefsFilename = qualifier.value

                val prefsResult = runCatching {
                    val masterKeyBuilder = MasterKey.Builder(context)
                    masterKeyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    EncryptedSharedPreferences.create(
                        context, prefsFilename, masterKeyBuilder.build(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                }
                prefsResult.onFailure {
                    LogTrees.errorWithCause(it, "Unable to create EncryptedSharedPreferences")
                }

                // Falls back to plain preferences when the encrypted ones cannot be created.
                return prefsResult.getOrElse {
                    context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
                } as SharedPreferences
            }
        }
    }
}
