/*
 * Checks that DataStoreSingletonDelegate gives a Context a preferences DataStore named "settings"
 * that keeps an edited value readable through its data flow, and writes it to "settings.dat" in
 * the app's datastore directory.
 */
package datastore

import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Declared at top level, one delegate instance serves every Context; the empty-list lambda and the
 * IO scope with a SupervisorJob are handed to the delegate along with the name.
 */
private val Context.store by DataStoreSingletonDelegate("settings", null, { emptyList() }, CoroutineScope(Dispatchers.IO + SupervisorJob()))

@RunWith(RobolectricTestRunner::class)
class DataStoreSingletonDelegateTest {

    @Test
    fun theStoreKeepsAnEditedValueInItsDatFile() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val name = stringPreferencesKey("name")
        context.store.edit { it[name] = "Alex" }
        assertEquals("Alex", context.store.data.first()[name])
        // dataStoreFile resolves "settings.dat" under the app's files/datastore directory, so the
        // file existing after the edit shows the store wrote there.
        assertTrue(context.dataStoreFile("settings.dat").exists())
    }
}
