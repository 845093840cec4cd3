package app.loggedout.passcode

/**
 * The stores the passcode lock reads (written from its users: app.biometric.AppStartupPreferences
 * implements it with the user preferences and the remote configuration, Koin provides it and
 * PinLockViewModel reads both from it).
 */
interface LoginDataSource {
    /** When the app last came to the foreground (epoch millis); startup resets it to 0 (SecuritySetupProcessor). */
    fun setLastForegroundDate(date: Long)
}
