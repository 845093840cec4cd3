/*
 * Persists a signed-in user's profile, address, bank, KYC and prompt state as separate keys in one
 * preferences file, and exposes each key as a typed getter and setter. Most accessors go through
 * the inherited handleRead and handleWrite helpers, while a few KYC, bank-selection, PayTo-message
 * and required-action keys use prefs and editor directly. Several values are shaped on read:
 * missing ids become empty strings, enums are rebuilt from stored names or identifiers, and a
 * device id is generated on first use. clearAll clears the session and navigation stores, signs
 * out of Facebook login and Firebase Auth, then wipes this store but keeps device_id.
 * buildPushNotification gathers the push token, ids and device details into one registration
 * object.
 */
package app.settings

import android.os.Build
import app.auth.session.PrefsStore
import au.com.valbetec.data.NavigationState
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.DeviceInfo
import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.data.model.user.PushNotification
import au.com.valbetec.data.model.user.RequiredUserActionType
import au.com.valbetec.security.LoginType
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import java.util.UUID

/**
 * The file name and encryption flag pass straight to PrefsStore. Every key below is a plain string
 * literal, so a getter and its setter stay paired only while both spell the key the same way.
 */
class UserPreferences(fileName: String, encrypted: Boolean) : PrefsStore(fileName, encrypted),
    app.auth.session.UserPreferences {

    override fun getSuburb(): String? = handleRead { it.getString("suburb", null) }

    override fun setAppOpenCount(value: Int) {
        // Stores the count exactly as given. Nothing in this class increments it, so a caller that
        // wants to count must read getAppOpenCount, add one and write the result back.
        handleWrite { it.putInt("app_open_count", value) }
    }

    override fun setProfileUpdatedAt(value: Long) {
        handleWrite { it.putLong("profile_updated_at", value) }
    }

    override fun getOccupation(): String? = handleRead { it.getString("occupation", null) }

    override fun markAddressConfirmed() {
        // This is a one-way flag, because nothing in this class writes false to address_confirmed
        // and only clearAll's wipe resets it. The welcome, terms, identity, push-prompt,
        // rating-prompt and onboarding markers work the same way.
        handleWrite { it.putBoolean("address_confirmed", true) }
    }

    override fun setPreviousStreetName(value: String?) {
        handleWrite { it.putString("previous_street_name", value) }
    }

    override fun setMobileVerified(value: Boolean) {
        handleWrite { it.putBoolean("mobile_verified", value) }
    }

    override fun setKycExpired(value: Boolean) {
        // Writes through editor and apply rather than handleWrite, and isKycExpired reads the
        // value back through prefs, so both sides of this key skip the helpers.
        editor.putBoolean("is_kyc_expired", value).apply()
    }

    override fun setPasscodeSet(value: Boolean) {
        handleWrite { it.putBoolean("passcode_set", value) }
    }

    override fun getAppOpenCount(): Int = handleRead { it.getInt("app_open_count", 0) }

    override fun getReferralSource(): String? = handleRead { it.getString("referral_source", null) }

    override fun markWelcomeShown() {
        handleWrite { it.putBoolean("welcome_shown", true) }
    }

    override fun setStreetName(value: String?) {
        handleWrite { it.putString("street_name", value) }
    }

    override fun setStreetNumber(value: String?) {
        handleWrite { it.putString("street_number", value) }
    }

    override fun getStreetName(): String? = handleRead { it.getString("street_name", null) }

    /**
     * Each missing part becomes an empty string, so an Employer is always returned. For example,
     * if only employer_id is stored, as "E1", the result is Employer("", "E1", "").
     */
    override fun getEmployer(): Employer = Employer(
        handleRead { it.getString("employer_name", null) } ?: "",
        getEmployerId() ?: "",
        handleRead { it.getString("employer_industry", null) } ?: ""
    )

    override fun setProductId(value: String?) {
        handleWrite { it.putString("product_id", value) }
    }

    override fun setLoanId(value: String?) {
        handleWrite { it.putString("loan_id", value) }
    }

    override fun getBankName(): String? = handleRead { it.getString("bank_name", null) }

    /**
     * Saved as a string set under seen_feature_ids. getSeenFeatureIds returns null until this has
     * been called at least once.
     */
    override fun setSeenFeatureIds(value: LinkedHashSet<String>) {
        handleWrite { it.putStringSet("seen_feature_ids", value) }
    }

    override fun getPaymentMethodId(): String? = handleRead { it.getString("payment_method_id", null) }

    override fun setCardLastFour(value: String?) {
        handleWrite { it.putString("card_last_four", value) }
    }

    override fun setCanSelectBank(value: Boolean) {
        editor.putBoolean("can_select_bank", value).apply()
    }

    override fun getLoginType(): String? = handleRead { it.getString("login_type", null) }

    override fun setEmail(value: String?) {
        handleWrite { it.putString("email", value) }
    }

    override fun setCountry(value: String?) {
        handleWrite { it.putString("country", value) }
    }

    override fun setBiometricPromptCount(value: Int) {
        handleWrite { it.putInt("biometric_prompt_count", value) }
    }

    override fun setReferralSource(value: String?) {
        handleWrite { it.putString("referral_source", value) }
    }

    override fun setBiometricsEnabled(value: Boolean) {
        handleWrite { it.putBoolean("biometrics_enabled", value) }
    }

    /**
     * Returns 0 when no attempt count is stored, and that includes the state right after clearAll.
     */
    override fun getPasscodeAttempts(): Int = handleRead { it.getInt("passcode_attempts", 0) }

    override fun setBankBsb(value: String?) {
        handleWrite { it.putString("bank_bsb", value) }
    }

    override fun getLastName(): String? = handleRead { it.getString("last_name", null) }

    override fun getReferralCode(): String? = handleRead { it.getString("referral_code", null) }

    override fun getPostcode(): String? = handleRead { it.getString("postcode", null) }

    override fun setState(value: String?) {
        handleWrite { it.putString("state", value) }
    }

    override fun getBankBsb(): String? = handleRead { it.getString("bank_bsb", null) }

    override fun setLastName(value: String?) {
        handleWrite { it.putString("last_name", value) }
    }

    override fun setPreviousState(value: String?) {
        handleWrite { it.putString("previous_state", value) }
    }

    override fun setMiddleName(value: String?) {
        handleWrite { it.putString("middle_name", value) }
    }

    override fun getStreetType(): String? = handleRead { it.getString("street_type", null) }

    override fun setLockedUntil(value: Long?) {
        // A null value removes the stored time
        value?.let { lockedUntil ->
            handleWrite { it.putLong("locked_until", lockedUntil) }
        } ?: handleWrite { it.remove("locked_until") }
    }

    override fun getTitle(): String? = handleRead { it.getString("title", null) }

    override fun isOnboardingComplete(): Boolean = handleRead { it.getBoolean("onboarding_complete", false) }

    /**
     * Generates a random UUID on the first call and persists it, so later calls and
     * buildPushNotification return the same id. clearAll writes a stored id back, so the id
     * survives sign-out.
     */
    fun getDeviceId(): String {
        val stored: String? = handleRead { it.getString("device_id", null) }
        if (stored != null) {
            return stored
        }
        val deviceId = UUID.randomUUID().toString()
        handleWrite { it.putString("device_id", deviceId) }
        return deviceId
    }

    override fun setBankName(value: String?) {
        handleWrite { it.putString("bank_name", value) }
    }

    override fun getEmployerId(): String? = handleRead { it.getString("employer_id", null) }

    override fun setRatingPromptCount(value: Int) {
        handleWrite { it.putInt("rating_prompt_count", value) }
    }

    override fun setUserSegment(value: String?) {
        handleWrite { it.putString("user_segment", value) }
    }

    override fun setPreviousUnitNumber(value: String?) {
        handleWrite { it.putString("previous_unit_number", value) }
    }

    /**
     * Reads prefs directly and pairs with setKycAttemptedWithProductId, which writes through
     * editor. It returns null when no product id has been recorded.
     */
    override fun getKycAttemptedWithProductId(): String? =
        prefs.getString("kyc_attempted_with_product_id", null)

    override fun getNextPayDate(): String? = handleRead { it.getString("next_pay_date", null) }

    override fun getCardLastFour(): String? = handleRead { it.getString("card_last_four", null) }

    override fun setRedoingKyc(value: Boolean) {
        editor.putBoolean("is_redoing_kyc", value).apply()
    }

    override fun setNextPayDate(value: String?) {
        handleWrite { it.putString("next_pay_date", value) }
    }

    override fun setCustomerReference(value: String?) {
        handleWrite { it.putString("customer_reference", value) }
    }

    // Stores fixed placeholder account details
    override fun useDemoBankAccountDetails() {
        // Nothing else in this class writes bank_account_details, so getBankAccountDetails returns
        // this literal until clearAll wipes the store.
        handleWrite { it.putString("bank_account_details", "John Doe 111111 111111") }
    }

    /**
     * True only when the stored login_type string equals the type of
     * LoginType.EMAIL_AUTHENTICATED_USER. A missing login type means null is compared against that
     * value.
     */
    override fun isEmailAuthenticatedUser(): Boolean = getLoginType() == LoginType.EMAIL_AUTHENTICATED_USER.type

    override fun setAcquisitionChannel(value: String?) {
        handleWrite { it.putString("acquisition_channel", value) }
    }

    override fun getMiddleName(): String? = handleRead { it.getString("middle_name", null) }

    /**
     * show_middle_name is kept as a string, not a boolean, and is returned exactly as stored.
     */
    override fun getShowMiddleName(): String? = handleRead { it.getString("show_middle_name", null) }

    override fun setShowMiddleName(showMiddleName: String?) {
        handleWrite { it.putString("show_middle_name", showMiddleName) }
    }

    /**
     * The name is resolved with ConsentState.valueOf, which throws IllegalArgumentException when
     * the stored text matches no constant. Values written by setConsentState round-trip, because
     * that method stores value.name.
     */
    override fun getConsentState(): ConsentState? =
        handleRead { it.getString("consent_state", null)?.let { name -> ConsentState.valueOf(name) } }

    override fun setBankInstitutionId(value: String?) {
        handleWrite { it.putString("bank_institution_id", value) }
    }

    override fun setPreviousSuburb(value: String?) {
        handleWrite { it.putString("previous_suburb", value) }
    }

    override fun getSessionId(): String? = handleRead { it.getString("session_id", null) }

    override fun setTitle(value: String?) {
        handleWrite { it.putString("title", value) }
    }

    override fun setPreviousPostcode(value: String?) {
        handleWrite { it.putString("previous_postcode", value) }
    }

    override fun getGender(): String? = handleRead { it.getString("gender", null) }

    override fun getProductId(): String? = handleRead { it.getString("product_id", null) }

    /**
     * A missing user_id yields an empty string rather than null. getCustomerId does the same, and
     * buildPushNotification passes both values on unchanged.
     */
    override fun getUserId(): String = handleRead { it.getString("user_id", null).orEmpty() }

    override fun setReferralCode(value: String?) {
        handleWrite { it.putString("referral_code", value) }
    }

    override fun setBankAccountName(value: String?) {
        handleWrite { it.putString("bank_account_name", value) }
    }

    override fun isBiometricsEnabled(): Boolean = handleRead { it.getBoolean("biometrics_enabled", false) }

    override fun setLastPayDate(value: String?) {
        handleWrite { it.putString("last_pay_date", value) }
    }

    override fun isBankConnected(): Boolean = handleRead { it.getBoolean("bank_connected", false) }

    override fun markIdentityVerified() {
        handleWrite { it.putBoolean("identity_verified", true) }
    }

    override fun getSeenFeatureIds(): Set<String>? = handleRead { it.getStringSet("seen_feature_ids", null) }

    override fun getCountry(): String? = handleRead { it.getString("country", null) }

    override fun getUnitNumber(): String? = handleRead { it.getString("unit_number", null) }

    override fun setGender(value: String?) {
        handleWrite { it.putString("gender", value) }
    }

    /**
     * can_select_bank and is_redoing_kyc are read through prefs and written through editor,
     * bypassing handleRead and handleWrite. Both default to false when never written.
     */
    override fun canSelectBank(): Boolean = prefs.getBoolean("can_select_bank", false)

    override fun isTermsAccepted(): Boolean = handleRead { it.getBoolean("terms_accepted", false) }

    override fun isRedoingKyc(): Boolean = prefs.getBoolean("is_redoing_kyc", false)

    override fun setPasscodeAttempts(value: Int) {
        handleWrite { it.putInt("passcode_attempts", value) }
    }

    /**
     * A missing key reads as UNKNOWN's identifier, and the elvis operator also covers a null
     * result. The returned state is whatever fromIdentifier gives for that identifier, which the
     * signature allows to be null.
     */
    override fun getPayToAgreementMessageState(): PayToAgreementMessageState? {
        val unknownState = PayToAgreementMessageState.UNKNOWN
        val identifier = prefs.getString("payto_agreement_toast_show_state", unknownState.identifier)
            ?: unknownState.identifier
        return PayToAgreementMessageState.fromIdentifier(identifier)
    }

    /**
     * Stores the enum's identifier rather than its name, and getRequiredUserAction maps it back
     * through RequiredUserActionType.fromIdentifier.
     */
    override fun setRequiredUserAction(value: RequiredUserActionType) {
        editor.putString("required_user_action", value.identifier).apply()
    }

    override fun getCustomerReference(): String? = handleRead { it.getString("customer_reference", null) }

    override fun isIdentityVerified(): Boolean = handleRead { it.getBoolean("identity_verified", false) }

    override fun getFirstName(): String? = handleRead { it.getString("first_name", null) }

    override fun getPromoCode(): String? = handleRead { it.getString("promo_code", null) }

    override fun markPushPromptShown() {
        handleWrite { it.putBoolean("push_prompt_shown", true) }
    }

    override fun setPreviousStreetType(value: String?) {
        handleWrite { it.putString("previous_street_type", value) }
    }

    override fun setPreviousCountry(value: String?) {
        handleWrite { it.putString("previous_country", value) }
    }

    override fun setUnitNumber(value: String?) {
        handleWrite { it.putString("unit_number", value) }
    }

    override fun getLoanId(): String? = handleRead { it.getString("loan_id", null) }

    override fun setStreetType(value: String?) {
        handleWrite { it.putString("street_type", value) }
    }

    override fun getBankAccountNumber(): String? = handleRead { it.getString("bank_account_number", null) }

    override fun getExperimentVariant(): String? = handleRead { it.getString("experiment_variant", null) }

    override fun getRatingPromptCount(): Int = handleRead { it.getInt("rating_prompt_count", 0) }

    override fun setFirstName(value: String?) {
        handleWrite { it.putString("first_name", value) }
    }

    override fun setNotificationPromptCount(value: Int) {
        handleWrite { it.putInt("notification_prompt_count", value) }
    }

    override fun setSessionStartedAt(value: Long) {
        handleWrite { it.putLong("session_started_at", value) }
    }

    override fun isSessionActive(): Boolean = handleRead { it.getBoolean("session_active", false) }

    override fun isKycExpired(): Boolean = prefs.getBoolean("is_kyc_expired", false)

    override fun isAddressConfirmed(): Boolean = handleRead { it.getBoolean("address_confirmed", false) }

    override fun setSubscriptionId(value: String?) {
        handleWrite { it.putString("subscription_id", value) }
    }

    override fun setIncomeSource(value: String?) {
        handleWrite { it.putString("income_source", value) }
    }

    override fun getStreetNumber(): String? = handleRead { it.getString("street_number", null) }

    override fun getRequiredUserAction(): RequiredUserActionType? {
        // A missing or null value is handed to fromIdentifier as an empty string, so the lookup
        // always receives a non-null identifier.
        val identifier = prefs.getString("required_user_action", "") ?: ""
        return RequiredUserActionType.fromIdentifier(identifier)
    }

    override fun setUserId(value: String) {
        handleWrite { it.putString("user_id", value) }
    }

    override fun markTermsAccepted() {
        handleWrite { it.putBoolean("terms_accepted", true) }
    }

    override fun setLoggedIn(value: Boolean) {
        handleWrite { it.putBoolean("logged_in", value) }
    }

    override fun getBankAccountName(): String? = handleRead { it.getString("bank_account_name", null) }

    override fun setLastActiveAt(value: Long) {
        handleWrite { it.putLong("last_active_at", value) }
    }

    override fun setLoanPurpose(value: String?) {
        handleWrite { it.putString("loan_purpose", value) }
    }

    override fun getLastPayDate(): String? = handleRead { it.getString("last_pay_date", null) }

    /**
     * Returns null, not an empty set, while no banner ids have been saved.
     */
    override fun getDismissedBannerIds(): Set<String>? = handleRead { it.getStringSet("dismissed_banner_ids", null) }

    override fun getEmail(): String? = handleRead { it.getString("email", null) }

    // No-op for this store
    override fun refresh() {}

    override fun setOccupation(value: String?) {
        handleWrite { it.putString("occupation", value) }
    }

    override fun setConsentState(value: ConsentState) {
        // Stores the constant's name, so renaming a ConsentState constant makes values saved
        // earlier fail in getConsentState's valueOf.
        handleWrite { it.putString("consent_state", value.name) }
    }

    override fun getLoanPurpose(): String? = handleRead { it.getString("loan_purpose", null) }

    override fun setPayFrequency(value: String?) {
        handleWrite { it.putString("pay_frequency", value) }
    }

    override fun getPreferredName(): String? = handleRead { it.getString("preferred_name", null) }

    override fun setPreferredName(value: String?) {
        handleWrite { it.putString("preferred_name", value) }
    }

    override fun getIncomeSource(): String? = handleRead { it.getString("income_source", null) }

    override fun setBankAccountNumber(value: String?) {
        handleWrite { it.putString("bank_account_number", value) }
    }

    override fun getBankConnectionId(): String? = handleRead { it.getString("bank_connection_id", null) }

    override fun getTaxResidency(): String? = handleRead { it.getString("tax_residency", null) }

    override fun getAccountStatus(): String? = handleRead { it.getString("account_status", null) }

    override fun onRegistrationScreenShown() {
        // The navigation state is recorded first, then session_id is removed and the registration
        // flag is set in two separate writes. clearAll sets the same flag after wiping this store.
        NavigationPreferences.setNavigationState(NavigationState.REGISTRATION_SCREEN_SHOWN)
        handleWrite { it.remove("session_id") }
        handleWrite { it.putBoolean("registration_screen_shown", true) }
    }

    override fun setKycAttemptedWithProductId(value: String?) {
        // Written with editor and apply directly, and read back by getKycAttemptedWithProductId
        // through prefs.
        editor.putString("kyc_attempted_with_product_id", value).apply()
    }

    override fun setDismissedBannerIds(value: LinkedHashSet<String>) {
        handleWrite { it.putStringSet("dismissed_banner_ids", value) }
    }

    override fun setPreviousAddressLine(value: String?) {
        handleWrite { it.putString("previous_address_line", value) }
    }

    override fun getCustomerId(): String = handleRead { it.getString("customer_id", null).orEmpty() }

    override fun setAccountStatus(value: String?) {
        handleWrite { it.putString("account_status", value) }
    }

    override fun getSubscriptionId(): String? = handleRead { it.getString("subscription_id", null) }

    override fun getAcquisitionChannel(): String? = handleRead { it.getString("acquisition_channel", null) }

    override fun setBankConnectionId(value: String?) {
        handleWrite { it.putString("bank_connection_id", value) }
    }

    override fun getState(): String? = handleRead { it.getString("state", null) }

    override fun setEmailVerified(value: Boolean) {
        handleWrite { it.putBoolean("email_verified", value) }
    }

    override fun setBankConnected(value: Boolean) {
        handleWrite { it.putBoolean("bank_connected", value) }
    }

    override fun getLastLoginDate(): String? = handleRead { it.getString("last_login_date", null) }

    override fun markRatingPromptShown() {
        handleWrite { it.putBoolean("rating_prompt_shown", true) }
    }

    override fun getLastSyncTime(): String? = handleRead { it.getString("last_sync_time", null) }

    override fun getBiometricPromptCount(): Int = handleRead { it.getInt("biometric_prompt_count", 0) }

    override fun getUserSegment(): String? = handleRead { it.getString("user_segment", null) }

    /**
     * All steps share one try block, so an exception at any step skips every step after it,
     * including the clearing of this store.
     */
    override fun clearAll() {
        try {
            // The session store is cleared with apply, which writes to disk in the background. The
            // navigation store below uses commit, which blocks until the write finishes.
            val sessionEditor = SessionPreferences.instance.editor
            sessionEditor.clear()
            sessionEditor.apply()
            val navigationEditor = NavigationPreferences.instance.editor
            navigationEditor.clear()
            navigationEditor.commit()
            // Ends the sessions held by the Facebook login manager and Firebase Auth before the
            // local user data is wiped.
            LoginManager.getInstance().logOut()
            FirebaseAuth.getInstance().signOut()
            // Every key in this store is removed except device_id, which is kept as it was,
            // and the registration flag is then set to true.
            val deviceId: String? = handleRead { it.getString("device_id", null) }
            handleWrite { it.clear() }
            // If no device_id was stored, nothing is written back here, and the next getDeviceId
            // call generates a fresh id.
            deviceId?.let { id -> handleWrite { it.putString("device_id", id) } }
            handleWrite { it.putBoolean("registration_screen_shown", true) }
        } catch (e: Exception) {
        }
    }

    override fun getMobileNumber(): String? = handleRead { it.getString("mobile_number", null) }

    override fun setTaxResidency(value: String?) {
        handleWrite { it.putString("tax_residency", value) }
    }

    override fun getNotificationPromptCount(): Int = handleRead { it.getInt("notification_prompt_count", 0) }

    override fun setPostcode(value: String?) {
        handleWrite { it.putString("postcode", value) }
    }

    override fun setMobileNumber(value: String?) {
        handleWrite { it.putString("mobile_number", value) }
    }

    /**
     * A result of zero means no session start time has been stored.
     */
    override fun getSessionStartedAt(): Long = handleRead { it.getLong("session_started_at", 0L) }

    override fun setRemoteConfigVersion(value: String?) {
        handleWrite { it.putString("remote_config_version", value) }
    }

    override fun getBankAccountDetails(): String? = handleRead { it.getString("bank_account_details", null) }

    override fun setPreviousStreetNumber(value: String?) {
        handleWrite { it.putString("previous_street_number", value) }
    }

    override fun setDateOfBirth(value: String?) {
        handleWrite { it.putString("date_of_birth", value) }
    }

    override fun isPasscodeSet(): Boolean = handleRead { it.getBoolean("passcode_set", false) }

    /**
     * Writes null to all nine previous-address keys, each in its own handleWrite call. The current
     * address keys are left untouched.
     */
    override fun clearPreviousAddress() {
        setPreviousAddressLine(null)
        setPreviousState(null)
        setPreviousSuburb(null)
        setPreviousPostcode(null)
        setPreviousCountry(null)
        setPreviousStreetName(null)
        setPreviousStreetType(null)
        setPreviousStreetNumber(null)
        setPreviousUnitNumber(null)
    }

    override fun setPaymentMethodId(value: String?) {
        handleWrite { it.putString("payment_method_id", value) }
    }

    override fun getDateOfBirth(): String? = handleRead { it.getString("date_of_birth", null) }

    override fun getProfileUpdatedAt(): Long = handleRead { it.getLong("profile_updated_at", 0L) }

    override fun isMobileVerified(): Boolean = handleRead { it.getBoolean("mobile_verified", false) }

    override fun setLastSyncTime(value: String?) {
        handleWrite { it.putString("last_sync_time", value) }
    }

    override fun isEmailVerified(): Boolean = handleRead { it.getBoolean("email_verified", false) }

    override fun isLoggedIn(): Boolean = handleRead { it.getBoolean("logged_in", false) }

    override fun setSessionId(value: String?) {
        handleWrite { it.putString("session_id", value) }
    }

    override fun setPromoCode(value: String?) {
        handleWrite { it.putString("promo_code", value) }
    }

    /**
     * Declares the IllegalAccessException that the reflective Field.getInt call below can raise.
     */
    @Throws(IllegalAccessException::class)
    override fun buildPushNotification(): PushNotification {
        // Finds the name of the VERSION_CODES constant that matches the running SDK level
        val fields = Build.VERSION_CODES::class.java.fields
        // Scans the public VERSION_CODES constants by reflection, and the object passed to getInt
        // is ignored for these static fields. If several constants share the running level, the
        // first in getFields order wins, and that order is unspecified. If none match, the name is
        // "UNKNOWN".
        val codeName = fields.firstOrNull { field ->
            field.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT
        }?.name ?: "UNKNOWN"
        // A missing token reads as an empty string through the default, so !! throws only if
        // getString itself returns null.
        val token = PushTokenPreferences.instance.prefs.getString(PushTokenPreferences.TOKEN_KEY, "")!!
        // If no id exists yet, getDeviceId generates one and stores it here as a side effect.
        val deviceId = getDeviceId()
        val userId = getUserId()
        val customerId = getCustomerId()
        // The OS string joins the release and the constant name; for example, release "14" with a
        // matched name N gives "Android 14-N". The third value is a fixed literal.
        val deviceInfo = DeviceInfo(Build.DEVICE, "Android ${Build.VERSION.RELEASE}-$codeName", "4.20.33")
        // The platform is the literal "Android", and the third argument is always an empty string.
        return PushNotification("Android", token, "", deviceId, userId, customerId, deviceInfo)
    }

    override fun getRemoteConfigVersion(): String? = handleRead { it.getString("remote_config_version", null) }

    override fun getPayFrequency(): String? = handleRead { it.getString("pay_frequency", null) }

    override fun getLoginEmail(): String? = handleRead { it.getString("login_email", null) }

    override fun getBankInstitutionId(): String? = handleRead { it.getString("bank_institution_id", null) }

    /**
     * Takes a non-null value, which matches getCustomerId's non-null return. setUserId and
     * getUserId follow the same pattern.
     */
    override fun setCustomerId(value: String) {
        handleWrite { it.putString("customer_id", value) }
    }

    override fun setExperimentVariant(value: String?) {
        handleWrite { it.putString("experiment_variant", value) }
    }

    override fun setSuburb(value: String?) {
        handleWrite { it.putString("suburb", value) }
    }

    /**
     * Sets onboarding_complete permanently; only clearAll's wipe makes isOnboardingComplete return
     * false again.
     */
    override fun markOnboardingComplete() {
        handleWrite { it.putBoolean("onboarding_complete", true) }
    }
}
