package app.settings

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.data.model.user.PushNotification
import au.com.valbetec.data.model.user.RequiredUserActionType

/**
 * Built once, on first access to SecureUserPrefs. The LoanConstants read must stay ahead of
 * the store constructor, or that ordering is lost.
 */
private val prefs = run {
    // Only read so that LoanConstants is initialised before the store is created.
    LoanConstants.forceAppVersionUpgrade
    // Every value read or written through this object goes to the store with this name, so
    // changing the name changes which store is used.
    UserPreferenceStore("au.com.valbetec.prefs.user.secure", true)
}

/**
 * Singleton that forwards each UserPreferences call unchanged to one UserPreferenceStore, adding
 * no checks, defaults or caching of its own.
 */
object SecureUserPrefs : UserPreferences by prefs {
    /** The store as a preferences file (readPrefs/writePrefs: SecuritySetupProcessor's flags). */
    val delegate get() = prefs

    /** Itself and its store, under the names KoinDefinition's provider Retrofit reads them by. */
    val instance get() = this
    val store get() = prefs

    override fun clearSession() = prefs.clearSession()
    override fun setGivenName(value: String?) = prefs.setGivenName(value)
    override fun setEmail(value: String?) = prefs.setEmail(value)
    override fun setDocumentNumber(value: String?) = prefs.setDocumentNumber(value)
    override fun setLanguage(value: String?) = prefs.setLanguage(value)
    override fun setPayId(value: String?) = prefs.setPayId(value)
    override fun clearAll() = prefs.clearAll()
    override fun setCountryCode(value: String?) = prefs.setCountryCode(value)
    override fun setEmploymentType(value: String?) = prefs.setEmploymentType(value)
    override fun setSessionToken(value: String?) = prefs.setSessionToken(value)
    override fun setConnectionReference(value: String?) = prefs.setConnectionReference(value)
    override fun setIdToken(value: String?) = prefs.setIdToken(value)
    override fun setNotificationsEnabled(value: Boolean) = prefs.setNotificationsEnabled(value)
    override fun isLoggedIn(): Boolean = prefs.isLoggedIn()
    /**
     * Non-null ConsentState only, so consent cannot be cleared through this setter.
     */
    override fun setConsentState(consentState: ConsentState) = prefs.setConsentState(consentState)
    override fun clearTokens() = prefs.clearTokens()
    override fun isPhoneVerified(): Boolean = prefs.isPhoneVerified()
    override fun setNickname(value: String?) = prefs.setNickname(value)
    override fun clearCache() = prefs.clearCache()
    override fun setStreetAddress(value: String?) = prefs.setStreetAddress(value)
    /** The AppsFlyer id the messaging service saves with each new push token. */
    fun saveAppsFlyerUid(uid: String) = prefs.writePrefs { putString("appsflyer_uid", uid).apply() }
}
