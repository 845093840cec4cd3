package app.data

/**
 * What the lending screens remember about the user's identity check between screens: whether it
 * completed, in the app's cache preferences ([PrefsProvider]). Written from its callers (the
 * dashboard marks it not completed before the KYC loading screen opens again after a time-out).
 */
class KycStore {
    fun setCompleted(completed: Boolean) {
        PrefsProvider.instance.prefs.editor().putBoolean(KEY_COMPLETED, completed).apply()
    }

    fun isCompleted(): Boolean = PrefsProvider.instance.prefs.getBoolean(KEY_COMPLETED, false)

    /** The identity answer last sent (the KYC summary's consent): a redo, and one with the details changed. */
    fun setKycRedo(redo: Boolean, detailsChanged: Boolean) {
        PrefsProvider.instance.prefs.editor().putBoolean(KEY_REDO, redo).putBoolean(KEY_DETAILS_CHANGED, detailsChanged).apply()
    }

    fun isKycRedo(): Boolean = PrefsProvider.instance.prefs.getBoolean(KEY_REDO, false)

    /** The redo's success dialog says the details are up to date when they were changed. */
    fun hasRedoSubtitle(): Boolean = PrefsProvider.instance.prefs.getBoolean(KEY_DETAILS_CHANGED, false)

    private companion object {
        const val KEY_COMPLETED = "kyc_completed"
        const val KEY_REDO = "kyc_redo"
        const val KEY_DETAILS_CHANGED = "kyc_details_changed"
    }
}
