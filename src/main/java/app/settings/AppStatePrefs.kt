/*
 * Stores app-level flags in a dedicated preferences file: passcode setup, KYC polling,
 * notification prompt timing and a pending forced logout. Writers put a typed value through
 * writePrefs and apply it. Readers go through readPrefs, either with an inline getter or a
 * PreferenceReader descriptor, and cast the result to the expected type.
 */
package app.settings

import app.auth.session.PlayerControls
import app.auth.session.PrefsStore
import app.loggedout.passcode.PreferenceReader

class AppStatePrefs : PrefsStore("au.com.valbetec.prefs.app.state", false), PlayerControls {
    override fun isPasscodeSetupRequired(): Boolean {
        // Defaults to false when the key was never written.
        return readPrefs { getBoolean("requires_passcode_setup", false) } as Boolean
    }

    override fun clearPasscodeSetup() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        writePrefs { putBoolean("requires_passcode_setup", false).apply() }
    }

    override fun setPasscodeAttempts(attempts: Int) {
        writePrefs { putInt("passcode_attempts", attempts).apply() }
    }

    override fun isFirstTimeOpen(): Boolean {
        return readPrefs(PreferenceReader.firstTimeOpenPref) as Boolean
    }

    override fun setRequiresKycPolling(requiresKycPolling: Boolean) {
        writePrefs { putBoolean("requires_kyc_polling", requiresKycPolling).apply() }
    }

    override fun setNotificationDeclinedTimestamp(timestamp: Long) {
        writePrefs { putLong("user_notification_permission_declined_time_stamp", timestamp).apply() }
    }

    override fun clearLogoutPending() {
        writePrefs { putBoolean("requires_mparticle_force_logout", false).apply() }
    }

    override fun isLogoutPending(): Boolean {
        return readPrefs(PreferenceReader.mparticleForceLogoutPref) as Boolean
    }

    override fun notificationDeclinedTimestamp(): Long {
        return readPrefs(PreferenceReader.notificationDeclinedTimestampPref) as Long
    }

    override fun notificationSoftAskCount(): Int {
        return readPrefs(PreferenceReader.notificationSoftAskCountPref) as Int
    }

    override fun requiresKycPolling(): Boolean {
        return readPrefs(PreferenceReader.idvRequiredPref) as Boolean
    }
}
