// PreferencesSerializer is internal in DataStore 1.0.0; the Preferences factory takes only .preferences_pb files.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import kotlinx.coroutines.CoroutineScope
import prefs.PreferenceStore
import storage.DataStoreConfig
import kotlin.reflect.KProperty

/**
 * A lazy-initialized, singleton [PreferenceStore] delegate.
 *
 * @param name The name of the DataStore on device.
 * @param produceMigrations A function that takes the application context and returns a list of data
 *   migrations for the provided DataStore.
 * @param scope Coroutine scope for the DataStore
 */
class DataStoreSingletonDelegate(
    val name: String,
    val migrations: DataStoreConfig?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {
    /**
     * Volatile so the unlocked read sees a store published by another thread.
     */
    @Volatile
    var cachedDataStore: PreferenceStore? = null

    val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): PreferenceStore {
        // Double-checked: only the first caller creates the store; later calls return it without
        // locking.
        return cachedDataStore ?: synchronized(lock) {
            if (cachedDataStore == null) {
                // The store and its migrations get the application context, not the caller's
                // thisRef.
                val applicationContext = thisRef.applicationContext
                cachedDataStore = DataStoreFactory.create(
                    PreferencesSerializer,
                    migrations,
                    produceMigrations(applicationContext),
                    scope,
                    {
                        applicationContext.dataStoreFile("$name.dat")
                    }
                )
            }

            return cachedDataStore!!
        }
    }
}
