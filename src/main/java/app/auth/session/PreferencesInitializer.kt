/*
 * Creates the SharedPreferences held by a PrefsStore the first time it is invoked, and stores it
 * in the owner's prefs field. The owner's mutex serialises concurrent callers. Because prefs is
 * checked for null inside the lock, later calls return without rebuilding anything. The owner's
 * encrypted flag chooses between an EncryptedSharedPreferences file under prefsName and a plain
 * private file with the same name.
 */
package app.auth.session

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.bank.linking.TrackingApplication
import kotlinx.coroutines.sync.withLock

class PreferencesInitializer(private val owner: PrefsStore) {
    suspend operator fun invoke(): Unit = with(owner) {
        mutex.withLock {
            if (prefs == null) {
                prefs = if (encrypted) {
                    val masterKey = MasterKey.Builder(TrackingApplication.DEFAULTS.requireApplicationContext())
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build()
                    // Key names are encrypted deterministically with AES256_SIV, so the same name
                    // maps to the same stored entry. Values use AES256_GCM.
                    EncryptedSharedPreferences.create(
                        TrackingApplication.DEFAULTS.requireApplicationContext(),
                        prefsName,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    )
                } else {
                    TrackingApplication.DEFAULTS.requireApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                }
            }
        }
    }
}
