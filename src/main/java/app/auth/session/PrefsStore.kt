/*
 * Wraps one named SharedPreferences store, plain or encrypted, that subclasses read and write
 * through lambdas. getSharedPreferences builds the instance once under a mutex and caches it in
 * prefs, and readPrefs and writePrefs run caller blocks against it or its editor. A
 * SecurityException from a block makes clearPrefs wipe the store, drop the cache so the next
 * access rebuilds it, and post a DialogEvent.
 */
package app.auth.session

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.common.error.DialogEvent
import app.common.error.GlobalEventBus
import au.com.valbetec.MyApplication
import app.logging.LogTrees
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent

abstract class PrefsStore(
    val prefsName: String,
    val encrypted: Boolean,
) {
    /**
     * Resolved from Koin on first use, which in this class is the first clearPrefs call.
     */
    val bus: GlobalEventBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinJavaComponent.get<GlobalEventBus>(GlobalEventBus::class.java)
    }
    var prefs: SharedPreferences? = null

    val mutex: Mutex = Mutex()

    fun getSharedPreferences(): SharedPreferences {
        // runBlocking holds the calling thread until the lock is free, so threads racing on first
        // access create the store only once.
        runBlocking {
            mutex.withLock {
                if (prefs == null) {
                    val context = MyApplication.appContext
                    prefs = if (encrypted) {
                        // Key names use AES256-SIV, which is deterministic, so a given key name
                        // always maps to the same stored entry. Values use AES256-GCM under a
                        // MasterKey built with the AES256_GCM scheme.
                        EncryptedSharedPreferences.create(
                            context,
                            prefsName,
                            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                        )
                    } else {
                        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    }
                }
            }
        }
        // Normally returns the instance just cached. If prefs is null again, for example because
        // clearPrefs ran in between, the call starts over.
        return prefs ?: getSharedPreferences()
    }

    fun getEditor(): SharedPreferences.Editor = getSharedPreferences().edit()

    // On a decryption failure the store is wiped and the read is retried
    @Suppress("UNCHECKED_CAST")
    fun <T> readPrefs(block: SharedPreferences.() -> Any?): T {
        return try {
            block(getSharedPreferences()) as T
        } catch (e: SecurityException) {
            LogTrees.errorWithCause(e, "SharedPrefs read decryption failure!")
            clearPrefs()
            readPrefs(block)
        }
    }

    fun clearPrefs() {
        val context: Context = MyApplication.appContext
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(prefsName)
        } else {
            // Before API 24 the matching files are deleted one by one
            context.fileList()
                .filter { it.contains(prefsName) }
                .forEach { context.deleteFile(it) }
        }

        // Clearing the cache makes the next getSharedPreferences call create a fresh store.
        prefs = null
        bus.postEvent(DialogEvent)
    }

    /**
     * The block gets a fresh editor and must call apply or commit itself. Unlike readPrefs, a
     * failed write is not retried after the wipe.
     */
    fun writePrefs(block: SharedPreferences.Editor.() -> Any?) {
        try {
            block(getEditor())
        } catch (e: SecurityException) {
            LogTrees.errorWithCause(e, "SharedPrefs write decryption failure!")
            clearPrefs()
        }
    }
}
