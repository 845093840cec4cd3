package app.settings

import android.content.SharedPreferences
import app.callback.ConfigStore
import app.data.PrefsProvider
import org.koin.core.context.GlobalContext

/**
 * The app's graph as its readers reach it (`AppComponent.instance.graph` / `.component`, written from
 * them): the cache preferences PrefsProvider holds and the ConfigStore Koin holds. ServiceDefinitions
 * 10 hands the object itself to Koin.
 */
object AppComponent {
    val instance: AppComponent get() = this
    val graph: AppComponent get() = this
    val component: AppComponent get() = this

    fun sharedPreferences(): SharedPreferences = PrefsProvider.instance.prefs

    fun appConfigurationRepository(): ConfigStore = GlobalContext.get().get()

    fun configStore(): ConfigStore = appConfigurationRepository()
}
