/*
 * Names a preference store and lazily creates its ConfigStore once, on first read, with
 * synchronized initialization.
 */
package app.settings

import app.auth.session.KoinLazyProvider
import app.auth.session.PrefsProvider
import app.auth.session.PrefsStore
import app.callback.ConfigStore
import kotlin.LazyThreadSafetyMode

class PrefsCache : PrefsStore("au.com.valbetec.prefs.cache"), PrefsProvider {
    val database : ConfigStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 1))
}
