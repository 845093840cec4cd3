package app.settings

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.context.GlobalContext

/**
 * The app's settings store for code without a Context (written from its callers): `prefs.prefs`
 * is the app's default SharedPreferences, through the application Context Koin holds.
 */
object AppSettings {
    val prefs = Store()

    class Store {
        val prefs: SharedPreferences
            get() {
                val context: Context = GlobalContext.get().get()
                return context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            }
    }
}
