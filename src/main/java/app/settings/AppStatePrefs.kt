package app.settings

import app.auth.session.PlayerControls
import app.auth.session.PrefsStore
import app.loggedout.passcode.PreferenceReader
import app.prefs.IntLambda
import app.ui2.PreferenceWriter
import au.com.valbetec.home.HomeStateLambda

class AppStatePrefs : PrefsStore("au.com.valbetec.prefs.app.state", false), PlayerControls {
    /**
     * The declared return type fixes readPrefs' type parameter, so each getter must match the type
     * its setter writes.
     */
    override fun isPasscodeSetupRequired(): Boolean {
        return readPrefs(PreferenceReader.maRequiresPasscodeSetupPref)
    }

    override fun clearPasscodeSetup() {
        writePrefs(HomeStateLambda(false, 6))
    }

    override fun setPasscodeAttempts(attempts: Int) {
        writePrefs(IntLambda(attempts, 6))
    }

    override fun isFirstTimeOpen(): Boolean {
        return readPrefs(PreferenceReader.maFirstTimeOpenPref)
    }

    override fun setRequiresKycPolling(requiresKycPolling: Boolean) {
        writePrefs(HomeStateLambda(requiresKycPolling, 7))
    }

    /**
     * The timestamp is written as a Long and read back as a Long by notificationDeclinedTimestamp.
     */
    override fun setNotificationDeclinedTimestamp(timestamp: Long) {
        writePrefs(PreferenceWriter(timestamp, 3))
    }

    override fun clearNotificationSoftAskCount() {
        writePrefs(HomeStateLambda(false, 8))
    }

    override fun notificationDeclinedTimestamp(): Long {
        return readPrefs(PreferenceReader.maNotificationDeclinedTimestampPref)
    }

    override fun notificationSoftAskCount(): Int {
        return readPrefs(PreferenceReader.maNotificationSoftAskCountPref)
    }

    override fun requiresKycPolling(): Boolean {
        return readPrefs(PreferenceReader.maRequiresKycPollingPref)
    }
}
