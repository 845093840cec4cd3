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

    private companion object {
        const val KEY_COMPLETED = "kyc_completed"
    }
}
