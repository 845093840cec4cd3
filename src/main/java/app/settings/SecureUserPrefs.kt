package app.settings

import app.auth.session.UserPreferences
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.data.model.user.PayToAgreementMessageState
import au.com.valbetec.data.model.user.PushNotification
import au.com.valbetec.data.model.user.RequiredUserActionType

/**
 * Singleton that forwards each UserPreferences call unchanged to one UserPreferenceStore, adding
 * no checks, defaults or caching of its own.
 */
object SecureUserPrefs : UserPreferences {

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
     * Unlike most setters here, this one takes a non-null String, so it cannot be used to clear
     * the value.
     */
    override fun setLoginReference(value: String) = prefs.setLoginReference(value)

    override fun userId(): String = prefs.userId()
    override fun clearSession() = prefs.clearSession()
    override fun setDirectDebitEnabled(value: Boolean) = prefs.setDirectDebitEnabled(value)
    override fun setGivenName(value: String?) = prefs.setGivenName(value)
    override fun setEmail(value: String?) = prefs.setEmail(value)
    override fun setUpgradePromptShown(value: Boolean) = prefs.setUpgradePromptShown(value)
    override fun setCity(value: String?) = prefs.setCity(value)
    override fun setRegion(value: String?) = prefs.setRegion(value)
    override fun postcode(): String = prefs.postcode()
    override fun setBankAccountName(value: String?) = prefs.setBankAccountName(value)
    override fun setPreviousVersion(value: String?) = prefs.setPreviousVersion(value)
    override fun setBankBsb(value: String?) = prefs.setBankBsb(value)
    override fun setTokenExpiry(value: Long?) = prefs.setTokenExpiry(value)
    override fun setInstitutionName(value: String?) = prefs.setInstitutionName(value)
    override fun setPayFrequency(value: String?) = prefs.setPayFrequency(value)
    override fun setLastPaymentDate(value: String?) = prefs.setLastPaymentDate(value)
    override fun isBiometricsEnabled(): Boolean = prefs.isBiometricsEnabled()
    override fun setMandateReference(value: String?) = prefs.setMandateReference(value)
    override fun briviZo(): String = prefs.briviZo()
    override fun setIncomeAmount(value: String?) = prefs.setIncomeAmount(value)
    override fun setAuthToken(value: String?) = prefs.setAuthToken(value)
    override fun occupation(): String = prefs.occupation()
    override fun hasOnboarded(): Boolean = prefs.hasOnboarded()
    override fun clearBankDetails() = prefs.clearBankDetails()
    override fun setCouponCode(value: String?) = prefs.setCouponCode(value)
    override fun setDocumentNumber(value: String?) = prefs.setDocumentNumber(value)
    override fun hasAcceptedTerms(): Boolean = prefs.hasAcceptedTerms()
    override fun clearEmployment() = prefs.clearEmployment()
    override fun clearLoan() = prefs.clearLoan()
    /**
     * Overrides without a declared return type take the store's return type, which must stay
     * compatible with the UserPreferences signature.
     */
    override fun lastLoginDate() = prefs.lastLoginDate()
    override fun setLanguage(value: String?) = prefs.setLanguage(value)
    override fun locale() = prefs.locale()
    override fun setPayId(value: String?) = prefs.setPayId(value)
    override fun verificationStatus() = prefs.verificationStatus()
    override fun identityDocumentNumber() = prefs.identityDocumentNumber()
    override fun clearNotifications() = prefs.clearNotifications()
    override fun clearReferral() = prefs.clearReferral()
    override fun setSessionKey(value: String?) = prefs.setSessionKey(value)
    override fun clearDocuments() = prefs.clearDocuments()
    override fun isMarketingOptIn(): Boolean = prefs.isMarketingOptIn()
    override fun setTransactionReference(value: String?) = prefs.setTransactionReference(value)
    override fun bankConnectionId(): String = prefs.bankConnectionId()
    override fun clearAll() = prefs.clearAll()
    override fun isPushEnabled(): Boolean = prefs.isPushEnabled()
    override fun middleName(): String = prefs.middleName()
    override fun setAppOpenCount(value: Int) = prefs.setAppOpenCount(value)
    override fun setLoanReference(value: String?) = prefs.setLoanReference(value)
    /**
     * Non-null like setLoginReference, so null cannot be passed to clear it.
     */
    override fun setLastLogin(value: String) = prefs.setLastLogin(value)
    override fun setLastNotificationTime(value: Long) = prefs.setLastNotificationTime(value)
    override fun appVersion(): String = prefs.appVersion()
    override fun agreementId(): String = prefs.agreementId()
    override fun marketingChannel(): String = prefs.marketingChannel()
    /**
     * Kotlin has no checked exceptions. This annotation is what makes Java callers catch or
     * declare IllegalAccessException.
     */
    @Throws(IllegalAccessException::class)
    override fun pushNotification(): PushNotification = prefs.pushNotification()
    override fun subscriptionPlan(): String = prefs.subscriptionPlan()
    override fun setAvatarUrl(value: String?) = prefs.setAvatarUrl(value)

    override fun setDeviceName(value: String?) = prefs.setDeviceName(value)
    override fun loginCount() = prefs.loginCount()
    override fun setFamilyName(value: String?) = prefs.setFamilyName(value)
    /**
     * The set is passed on as given, null included.
     */
    override fun setDismissedBanners(value: LinkedHashSet<*>?) = prefs.setDismissedBanners(value)
    override fun emailAddress() = prefs.emailAddress()
    override fun setPinEnabled(value: Boolean) = prefs.setPinEnabled(value)
    override fun failedPinAttempts() = prefs.failedPinAttempts()
    override fun dateOfBirth() = prefs.dateOfBirth()
    override fun setCountryCode(value: String?) = prefs.setCountryCode(value)
    override fun setNextPaymentDate(value: String?) = prefs.setNextPaymentDate(value)
    override fun country() = prefs.country()
    override fun bankName() = prefs.bankName()
    override fun accountNumber(): String = prefs.accountNumber()
    override fun accountName(): String = prefs.accountName()
    override fun setEmploymentType(value: String?) = prefs.setEmploymentType(value)
    override fun consentState(): ConsentState = prefs.consentState()
    override fun nextPayDate(): String = prefs.nextPayDate()
    override fun lastPayDate(): String = prefs.lastPayDate()
    override fun setSessionToken(value: String?) = prefs.setSessionToken(value)
    override fun setInviteCode(value: String?) = prefs.setInviteCode(value)
    /**
     * Star-projected set: callers receive elements as Any? and must check their type themselves.
     */
    override fun dismissedCardIds(): Set<*> = prefs.dismissedCardIds()
    override fun deviceId(): String = prefs.deviceId()
    /**
     * Only a non-null RequiredUserActionType is accepted, so this setter cannot clear the stored
     * action.
     */
    override fun setRequiredUserAction(requiredUserAction: RequiredUserActionType) = prefs.setRequiredUserAction(requiredUserAction)
    override fun referralCode(): String = prefs.referralCode()
    override fun setCustomerId(value: String?) = prefs.setCustomerId(value)
    override fun customerReference(): String = prefs.customerReference()
    override fun setInstallTime(value: Long) = prefs.setInstallTime(value)
    override fun setDueDate(value: String?) = prefs.setDueDate(value)
    override fun setInstalledVersion(value: String?) = prefs.setInstalledVersion(value)
    override fun setMobileNumber(value: String?) = prefs.setMobileNumber(value)
    override fun onboardingStep(): String = prefs.onboardingStep()
    override fun campaignId(): String = prefs.campaignId()
    override fun setCurrentStep(value: String?) = prefs.setCurrentStep(value)
    override fun setCampaign(value: String?) = prefs.setCampaign(value)
    override fun setChannel(value: String?) = prefs.setChannel(value)
    override fun identityDocumentType() = prefs.identityDocumentType()
    override fun setTicketReference(value: String?) = prefs.setTicketReference(value)
    override fun setConnectionReference(value: String?) = prefs.setConnectionReference(value)
    override fun membershipTier() = prefs.membershipTier()
    /**
     * Same pass-through as setDismissedBanners, null included.
     */
    override fun setSeenPrompts(args: LinkedHashSet<*>?) = prefs.setSeenPrompts(args)
    override fun phoneNumber(): String = prefs.phoneNumber()
    override fun addressState(): String = prefs.addressState()
    override fun residentialAddress(): String = prefs.residentialAddress()
    override fun setNotificationToken(value: String?) = prefs.setNotificationToken(value)
    override fun setIdToken(value: String?) = prefs.setIdToken(value)
    override fun setOfferDismissed(value: Boolean) = prefs.setOfferDismissed(value)
    override fun setNotificationsEnabled(value: Boolean) = prefs.setNotificationsEnabled(value)
    override fun isLoggedIn(): Boolean = prefs.isLoggedIn()
    override fun setTier(value: String?) = prefs.setTier(value)
    override fun setReminderDays(days: Int) = prefs.setReminderDays(days)
    override fun setRatingPromptCount(value: Int) = prefs.setRatingPromptCount(value)
    override fun setWelcomeShown(value: Boolean) = prefs.setWelcomeShown(value)
    override fun launchCount() = prefs.launchCount()
    override fun creditScore() = prefs.creditScore()
    override fun refreshToken() = prefs.refreshToken()
    override fun promoCode(): String = prefs.promoCode()
    override fun setEmailId(emailId: String?) = prefs.setEmailId(emailId)
    override fun mandateId(): String = prefs.mandateId()
    override fun incomeSource(): String = prefs.incomeSource()
    override fun resetOnboarding() = prefs.resetOnboarding()
    override fun payIdAlias(): String = prefs.payIdAlias()
    override fun supportTicketId() = prefs.supportTicketId()
    override fun setPlanName(value: String?) = prefs.setPlanName(value)
    override fun setReferenceNumber(number: Long) = prefs.setReferenceNumber(number)
    override fun setSurveyCompleted(value: Boolean) = prefs.setSurveyCompleted(value)
    override fun setDob(dob: String?) = prefs.setDob(dob)
    override fun preferredName() = prefs.preferredName()
    override fun setFullName(fullName: String?) = prefs.setFullName(fullName)
    /**
     * Non-null ConsentState only, so consent cannot be cleared through this setter.
     */
    override fun setConsentState(consentState: ConsentState) = prefs.setConsentState(consentState)
    override fun setKycStatus(value: String?) = prefs.setKycStatus(value)
    override fun setDocumentType(value: String?) = prefs.setDocumentType(value)
    override fun setAutoRepayEnabled(value: Boolean) = prefs.setAutoRepayEnabled(value)
    override fun isFirstLaunch() = prefs.isFirstLaunch()
    override fun clearTokens() = prefs.clearTokens()
    override fun isEmailVerified(): Boolean = prefs.isEmailVerified()
    override fun firstName(): String = prefs.firstName()
    override fun isPhoneVerified(): Boolean = prefs.isPhoneVerified()
    override fun setNickname(value: String?) = prefs.setNickname(value)
    override fun lastSeenAppVersion() = prefs.lastSeenAppVersion()
    override fun timeZone(): String = prefs.timeZone()
    override fun clearProfile() = prefs.clearProfile()
    override fun setSelectedTab(value: Int) = prefs.setSelectedTab(value)
    override fun setReferrer(value: String?) = prefs.setReferrer(value)
    override fun repaymentDate() = prefs.repaymentDate()
    override fun isBankConnected(): Boolean = prefs.isBankConnected()
    override fun jobTitle(): String = prefs.jobTitle()
    override fun hasActiveLoan() = prefs.hasActiveLoan()
    override fun pushToken() = prefs.pushToken()
    override fun setTitle(value: String?) = prefs.setTitle(value)
    override fun hasSeenTutorial() = prefs.hasSeenTutorial()
    override fun setAgreementReference(value: String?) = prefs.setAgreementReference(value)
    override fun lastActiveTime() = prefs.lastActiveTime()
    override fun isRatingPromptShown() = prefs.isRatingPromptShown()
    override fun clearCache() = prefs.clearCache()
    override fun sessionId() = prefs.sessionId()
    override fun signupSource() = prefs.signupSource()
    override fun badgeCount() = prefs.badgeCount()
    override fun payToAgreementMessageState(): PayToAgreementMessageState = prefs.payToAgreementMessageState()
    override fun loanId() = prefs.loanId()
    override fun seenFeatureIds() = prefs.seenFeatureIds()
    override fun setEmployerPhone(value: String?) = prefs.setEmployerPhone(value)
    override fun setCurrency(value: String?) = prefs.setCurrency(value)
    override fun accessToken() = prefs.accessToken()
    override fun setLocationPermissionAsked(value: Boolean) = prefs.setLocationPermissionAsked(value)
    override fun employer(): Employer = prefs.employer()
    override fun lastName() = prefs.lastName()
    override fun setSignupDate(value: String?) = prefs.setSignupDate(value)
    override fun setStreetAddress(value: String?) = prefs.setStreetAddress(value)
    override fun setPostalCode(value: String?) = prefs.setPostalCode(value)
    override fun setStreakDays(value: Int) = prefs.setStreakDays(value)
    override fun suburb() = prefs.suburb()
    override fun setBankAccountNumber(value: String?) = prefs.setBankAccountNumber(value)
    override fun bsb() = prefs.bsb()
    override fun requiredUserAction() = prefs.requiredUserAction()
    override fun lastSyncTime() = prefs.lastSyncTime()
    override fun isDarkMode() = prefs.isDarkMode()
    override fun lastTransactionId() = prefs.lastTransactionId()
    override fun bankLoginId() = prefs.bankLoginId()
}
