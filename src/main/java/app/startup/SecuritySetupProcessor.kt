/*
 * Startup step that copies user preferences from the plain store into the encrypted one, then
 * resets session state. On the IO dispatcher, it acts only if the migration flag is unset and the
 * plain store is not empty. It then clears the encrypted store, copies each mutable
 * UserPreferences property across by reflection, clears the plain store and writes the final
 * marker. Any exception is passed to t_2.d0 and swallowed.
 */
package app.startup

import ah.j_2
import app.auth.session.UserPreferences
import app.loggedout.passcode.LoginDataSource
import app.loggedout.passcode.PreferenceReader
import app.settings.PrefsReader
import app.settings.SecureUserPrefs
import app.settings.UserPreferences2
import au.com.valbetec.home.Column
import com.google.crypto.tink.internal.t_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ow.m_2
import appstartup.StartupProcessor

class SecuritySetupProcessor(
    private val userPref: UserPreferences,
    private val securityInteractor: LoginDataSource
) : StartupProcessor {
    override suspend fun checkStartup() {
        withContext(Dispatchers.IO) {
            if (!SecureUserPrefs.delegate.readPrefs<Boolean>(PrefsReader.hasMigratedToEncryptedPrefs)) {
                if (!UserPreferences2.delegate.readPrefs<Boolean>(PrefsReader.prefsEmpty)) {
                    try {
                        val securePrefsDelegate = SecureUserPrefs.delegate
                        val clearPrefs = PreferenceReader.clearPrefsEditor
                        securePrefsDelegate.writePrefs(clearPrefs)

                        securePrefsDelegate.writePrefs(Column(false, 11))

                        // Copy every mutable preference property from the plain store to the encrypted one
                        j_2.y(UserPreferences::class)
                            .filterIsInstance<m_2<*, *>>()
                            .forEach { property ->
                                val value = property.b().call(UserPreferences2)
                                // The getter runs on UserPreferences2 and the setter on
                                // SecureUserPrefs, so each value is copied under the same
                                // property.
                                property.c().call(SecureUserPrefs, value)
                            }

                        val unencryptedPrefsDelegate = UserPreferences2.delegate
                        // Done only after every property copy has succeeded, so a failed copy
                        // leaves the plain data in place.
                        unencryptedPrefsDelegate.writePrefs(clearPrefs)
                        unencryptedPrefsDelegate.writePrefs(Column(false, 11))

                        val migratedDelegate = SecureUserPrefs.delegate
                        // Reached only when every earlier step in the try succeeded.
                        migratedDelegate.writePrefs(Column(true, 11))
                    } catch (e: Exception) {
                        t_2.d0(e)
                    }
                }
            }
        }
        // Runs after withContext returns, whether the migration was skipped, succeeded or failed.
        userPref.setSessionActive(false)
        securityInteractor.setLastForegroundDate(0L)
    }
}
