/*
 * Declares the per-user preference store that the app reads and writes, as getter and setter pairs
 * grouped by feature: sign-in tokens and session, profile, bank link, KYC address and identity
 * documents, partner soft-linking and feature tours. Most values are strings; sets, enums,
 * booleans and numbers carry the rest. Several clear, reset and mark methods change groups of
 * values at once, and how values are kept is left to the implementation.
 */
package app.auth.session;

import au.com.valbetec.data.model.user.ConsentState;
import au.com.valbetec.data.model.user.Employer;
import au.com.valbetec.data.model.user.PayToAgreementMessageState;
import au.com.valbetec.data.model.user.PushNotification;
import au.com.valbetec.data.model.user.RequiredUserActionType;

import java.util.LinkedHashSet;
import java.util.Set;

public interface UserPreferences {
    /**
     * Paired with setAccessToken, which is declared further down with the sign-in group; a value's
     * getter and setter are often far apart in this interface, so search by name.
     */
    String getAccessToken();
    void setAppVersionCode(int appVersionCode);
    /**
     * Takes a primitive long, so null cannot be passed; among the long-valued setters here, only
     * setLastSyncTimestamp takes a boxed Long that allows null.
     */
    void setLastLoginTime(long lastLoginTime);
    String getAuthProvider();
    /**
     * One of several no-argument methods whose names say they wipe or reset values:
     * resetPreferences, clearAll, clearUser, clearCache, clearTokens, clearPendingLogin and logout
     * are the others. Which keys each removes is decided by the implementation, so read it before
     * replacing one call with another.
     */
    void clearSession();
    void setBankName(String bankName);
    void setBiometricEnabled(boolean biometricEnabled);
    void setOblaViaComplete(boolean bankLinked);
    void setOnboardingComplete(boolean onboardingComplete);
    int getRetryCount();
    String getCountryCode();
    void resetPreferences();
    /** The e-mail a password reset link was sent to. */
    void saveForgotPasswordEmail(String email);
    void setDeviceId(String deviceId);
    void setDisplayName(String displayName);
    String getDeviceId();
    Employer getEmployer();
    void setEmail(String email);
    void setEmployerName(String employerName);
    String getEmailAddress();
    /**
     * Requires the concrete raw LinkedHashSet, so a HashSet or a plain Set will not compile here;
     * a caller must build a LinkedHashSet, which keeps insertion order.
     */
    void setConsents(LinkedHashSet consents);
    String getFirstName();
    void setFirstName(String firstName);
    void setForceUpdate(boolean forceUpdate);
    String getGivenName();
    void setGivenName(String givenName);
    void setHouseholdId(String householdId);
    /**
     * An int counter read back by getFailedAttempts; there is no increment method, so a caller
     * adds one by reading, adding and writing back, for example 2 becomes 3.
     */
    void setFailedAttempts(int failedAttempts);
    void setIntercomHmac(String intercomHmac);
    void setHasSeenTutorial(boolean hasSeenTutorial);
    int getLoginCount();
    void setLastName(String lastName);
    String getLastName();
    String getLocale();
    String getMobile();
    void setMobile(String mobile);
    String getMobileCarrier();
    void setMiddleName(String middleName);
    void setNickname(String nickname);
    void setOccupation(String occupation);
    String getOccupation();
    /**
     * Null is the one value this boxed parameter accepts that a long could not, so any code
     * storing it must decide what a null timestamp means.
     */
    void setLastSyncTimestamp(Long timestamp);
    String getPhoneNumber();
    boolean isPhoneVerified();
    void setPhoneNumber(String phoneNumber);
    String getPostcode();
    void setPreferredTheme(int preferredTheme);
    void setPostcode(String postcode);
    void setPushToken(String pushToken);
    String getPushToken();
    String getReferralCode();
    String getResidentialAddress();
    void setMarketingOptIn(boolean marketingOptIn);
    void setReferralCode(String referralCode);
    // Whether the referral code was taken by the backend (sign-up submits it once).
    boolean getReferralSubmitted();
    void setReferralSubmitted(boolean referralSubmitted);
    void setResidentialAddress(String residentialAddress);
    void clearPromoCode();
    boolean isRegistered();
    void setSalutation(String salutation);
    String getSalutation();
    ConsentState getConsentState();
    void setSecurityQuestion(String securityQuestion);
    void setSessionToken(String sessionToken);
    String getSessionId();
    void setSessionId(String sessionId);
    /** The session's flag that startup clears (SecuritySetupProcessor); the KYC loading screen reads it. */
    boolean isSessionActive();
    void setSessionActive(boolean sessionActive);
    void setSignupSource(String signupSource);
    String getSignupSource();
    String getSocialId();
    String getTaxFileNumber();
    void setTaxFileNumber(String taxFileNumber);
    void setTimezone(String timezone);
    boolean isOnboarded();
    void setUserId(String userId);
    boolean isTermsAccepted();
    void logout();
    /**
     * Returns a raw Set, so each element comes back as Object and needs a cast; the soft-link
     * getters further down return Set<String> and need none.
     */
    Set getPreferredChannels();
    String getUserId();
    String getUsername();
    void setUsername(String username);
    boolean isOptedIn();
    boolean isNotificationsEnabled();
    boolean isAccountLocked();
    void setAccountTier(int accountTier);
    PayToAgreementMessageState getPayToAgreementMessage();
    void setPayToAgreementMessage(PayToAgreementMessageState state);
    void setRequiredAction(RequiredUserActionType requiredActionType);
    // The bank link as UserRepositoryImpl stores it from /v1/Users/actions and the connect calls.
    String getInstitutionId();
    void setInstitutionId(String institutionId);
    String getAccountNumber();
    void setAccountNumber(String accountNumber);
    boolean getUserHasAtLeastOneValidAccount();
    void setUserHasAtLeastOneValidAccount(boolean userHasAtLeastOneValidAccount);
    boolean getNoRequiredUserAction();
    void setNoRequiredUserAction(boolean noRequiredUserAction);
    boolean getUserCompletedTraceabilityQuestionnaire();
    void setUserCompletedTraceabilityQuestionnaire(boolean completed);
    /**
     * Returns the cached actions as a single String, not as parsed objects, so any reader parses
     * it itself.
     */
    String getCachedUserActions();
    String getConnectionId();
    void setConnectionId(String connectionId);
    String getConnectionToken();
    void setConnectionToken(String connectionToken);
    String getConnectionReference();
    void setConnectionReference(String connectionReference);
    String getVerificationCode();
    boolean isLoggedIn();
    /**
     * Like setUpdatedAt, setExpiryDate and setDateOfBirth, this handles a date as a String, so its
     * format is whatever the writer used.
     */
    String getCreatedAt();
    String getCustomerId();
    void clearCache();
    void setDateOfBirth(String dateOfBirth);
    void setDefaultAccountId(String defaultAccountId);
    void setEnvironment(String environment);
    String getEnvironment();
    void setExpiryDate(String expiryDate);
    String getFcmToken();
    String getFeatureTier();
    int getFailedAttempts();
    void setFirebaseUid(String firebaseUid);
    void setSchemaVersion(int schemaVersion);
    void setCacheExpiry(long cacheExpiry);
    boolean isFirstRun();
    boolean isPromptShown();
    void setHomeAddress(String homeAddress);
    void setHomeSuburb(String homeSuburb);
    String getHomePhone();
    RequiredUserActionType getRequiredAction();
    void setIdentityDocument(String identityDocument);
    void clearRequiredActions();
    void setNotificationsEnabled(boolean notificationsEnabled);
    String getIdentityNumber();
    void setExpiresAt(long expiresAt);
    void setInstallationId(String installationId);
    String getInstallationId();
    Set getPushChannels();
    String getLanguage();
    void clearPushToken();
    void setLanguage(String language);
    void setConsentState(ConsentState consentState);
    String getIdToken();
    void setIdToken(String idToken);
    String getLastKnownLocation();
    void setLastKnownLocation(String lastKnownLocation);
    String getNationality();
    void setNationality(String nationality);
    String getMiddleName();
    /**
     * Returns a String rather than a boolean, and setShowMiddleName takes a String, so callers
     * compare text instead of testing a flag.
     */
    String getShowMiddleName();
    void setShowMiddleName(String showMiddleName);
    String getOccupationCode();
    String getNickname();
    void clearNickname();
    void setOccupationCode(String occupationCode);
    /**
     * Takes the same concrete LinkedHashSet as setConsents, while getPushChannels returns a raw
     * Set, so what goes in and what comes out are typed differently.
     */
    void setPushChannels(LinkedHashSet pushChannels);
    void setOnboardingStep(String onboardingStep);
    String getOnboardingStep();
    void setOrganisation(String organisation);
    String getOrganisation();
    String getPayId();
    void setPayId(String payId);
    String getPreferredName();
    void setPromoOptIn(boolean promoOptIn);
    void setPushEnabled(boolean pushEnabled);
    String getQuestion();
    void clearAll();
    String getRefreshToken();
    // Written from the token interceptor (app/network/interceptor/AuthInterceptor, AuthTokenRepository):
    // the refresh token's setter, and the bank-data provider's token and content type.
    void setRefreshToken(String refreshToken);
    String basiqToken();
    void setBasiqToken(String basiqToken);
    String basiqContentType();
    int getRetryDelay();
    String getRegion();
    void clearTokens();
    String getSecurityAnswer();
    void setSecurityAnswer(String securityAnswer);
    int getSchemaVersion();
    void setStreetAddress(String streetAddress);
    void setSuburb(String suburb);
    /**
     * A long written through setTokenExpiry in the sign-in group; the interface fixes no unit, so
     * the unit is whatever the writer used.
     */
    long getTokenExpiry();
    void setTaxResidency(String taxResidency);
    String getUnitNumber();
    void setUnitNumber(String unitNumber);
    void setUpdatedAt(String updatedAt);
    boolean isUpgradeRequired();
    void clearUser();
    void setVerificationId(String verificationId);
    String getVersion();
    long getLastUpdated();
    boolean isVerified();
    void setWalletId(String walletId);
    boolean isSignedUp();
    boolean isSetupComplete();
    /**
     * The pin code is a String, read back by getPinCode, so leading zeros survive; for example,
     * 0123 stays four characters.
     */
    void setPinCode(String str);
    void setPreferredLanguage(String str);
    /**
     * The only method here with a throws clause: IllegalAccessException is checked, so every Java
     * caller must catch it or declare it.
     */
    PushNotification getPushNotification() throws IllegalAccessException;
    String getPinCode();
    String getYear();
    String getYodleeId();
    String getYodleeToken();
    void setZipCode(String str);
    void setYodleeId(String str);
    void setYodleeToken(String str);
    void clearYodlee();

    // Written from the sign-in and passcode callers (FirebaseAuthManager, SignInSuccessHandler,
    // SignupViewModel, the pinlock package).
    void setAccessToken(String accessToken);
    void setTokenExpiry(long tokenExpiry);
    String getLoginType();
    void setLoginType(String loginType);
    /** The log-in success's clear of the old session (clearSession's values: user, login type, passcode). */
    void clearPendingLogin();
    /** Marks that the bank screen is the next screen after sign-in. */
    void markBankScreen();
    void setCanSkipOblaVia(boolean canSkipOblaVia);
    boolean isBiometricEnabled();
    long getNextAppUnlockTime();
    void setNextAppUnlockTime(long nextAppUnlockTime);
    /**
     * Takes no time value, unlike setLastUnlockTime and setNextAppUnlockTime, which take a long
     * from the caller; the caller does not choose what markUnlocked records.
     */
    void markUnlocked();
    void setLastUnlockTime(long lastUnlockTime);
    String getDateOfBirth();
    String getIntercomHmac();
    boolean getCanSkipOblaVia();
    /**
     * Email and mobile verification are separate booleans, and isPhoneVerified and isVerified are
     * flags of their own; nothing here links them.
     */
    boolean getEmailVerified();
    void setEmailVerified(boolean emailVerified);
    boolean getMobileVerified();
    void setMobileVerified(boolean mobileVerified);
    // Why the last Facebook log-in gave no token (login.FacebookLoginManager): the reason and its code.
    String getFirebaseAuthError();
    void setFirebaseAuthError(String firebaseAuthError);
    String getFirebaseAuthErrorCode();
    void setFirebaseAuthErrorCode(String firebaseAuthErrorCode);

    // Written from the debug menu (app/debug/BankLinkViewModel): the provider's connection token and
    // the test data it fills in for the identity and address steps.
    void setToken(String token);
    void setEmploymentType(String employmentType);
    void markPrefilled();
    void setDocumentStateName(String documentStateName);
    void setDocumentState(String documentState);
    void setDocumentNumber(String documentNumber);
    void setDocumentExpiry(String documentExpiry);
    void setStreetNumber(String streetNumber);
    void setStreetName(String streetName);
    void setStreetType(String streetType);
    void setAddressState(String addressState);

    // Partner soft-linking (app.evreto.SoftLinkingRepository): the referral code waiting to be
    // linked, and the codes that failed or were linked.
    String getPendingSoftLinkCode();
    void setPendingSoftLinkCode(String pendingSoftLinkCode);
    /**
     * The code sets have no add or remove method here, so a change means passing a whole new set
     * to the matching setter, for example the set just read plus one code.
     */
    Set<String> getFailedSoftLinkCodes();
    // The partner registration ids that failed, and the one the install's deep link carried (DeepLinkHandler).
    Set<String> getTraFailedIds();
    String getDeepLinkId();
    void setDeepLinkId(String deepLinkId);
    void setFailedSoftLinkCodes(Set<String> failedSoftLinkCodes);
    Set<String> getLinkedSoftLinkCodes();
    void setLinkedSoftLinkCodes(Set<String> linkedSoftLinkCodes);

    // The KYC address form's current and previous address (KYCAddressViewModel, the KYC summary).
    String getCurrentStreetNumber();
    /**
     * Each current-address part has its own String getter and setter, postcode included, so a
     * postcode with a leading zero keeps it.
     */
    void setCurrentStreetNumber(String value);
    String getCurrentStreetName();
    void setCurrentStreetName(String value);
    String getCurrentStreetType();
    void setCurrentStreetType(String value);
    String getCurrentUnitNumber();
    void setCurrentUnitNumber(String value);
    String getCurrentSuburb();
    void setCurrentSuburb(String value);
    String getCurrentPostcode();
    void setCurrentPostcode(String value);
    String getCurrentCountry();
    void setCurrentCountry(String value);
    // The address's state (its code), which the KYC summary reads; setAddressState (the KYC record's) stores it too.
    String getCurrentState();
    void setCurrentState(String value);
    String getPreviousState();
    void setPreviousState(String value);
    String getPreviousStreetNumber();
    void setPreviousStreetNumber(String value);
    String getPreviousStreetName();
    void setPreviousStreetName(String value);
    String getPreviousStreetType();
    void setPreviousStreetType(String value);
    String getPreviousUnitNumber();
    void setPreviousUnitNumber(String value);
    String getPreviousSuburb();
    void setPreviousSuburb(String value);
    String getPreviousPostcode();
    void setPreviousPostcode(String value);
    String getPreviousCountry();
    void setPreviousCountry(String value);
    /**
     * Resets the previous-address group in one call; the current-address group has no matching
     * clear method and changes only through its setters.
     */
    void clearPreviousAddress();

    // The employment form's parts (EmploymentViewModel).
    String getEmployerName();
    String getEmployerIndustry();
    void setEmployerIndustry(String employerIndustry);
    /**
     * Read side of setEmploymentType, which is declared with the debug-menu group above.
     */
    String getEmploymentType();

    // The driver licence form (the state screen stores the state's code; app.licence reads them back).
    String licenceState();
    String getMedicareNumber();
    void setMedicareNumber(String medicareNumber);
    String getMedicarePosition();
    void setMedicarePosition(String medicarePosition);
    String getMedicareColour();
    void setMedicareColour(String medicareColour);
    /**
     * The Medicare expiry is kept as three ints, day, month and year, rather than as one date, so
     * changing it takes three setter calls and reading it takes three getters.
     */
    int getMedicareExpiryDay();
    void setMedicareExpiryDay(int medicareExpiryDay);
    int getMedicareExpiryMonth();
    void setMedicareExpiryMonth(int medicareExpiryMonth);
    int getMedicareExpiryYear();
    void setMedicareExpiryYear(int medicareExpiryYear);
    String getPassportNumber();
    void setPassportNumber(String passportNumber);
    String getPassportCountry();
    void setCountryCode(String countryCode);
    void setLicenceState(String licenceState);
    /**
     * The licence getters (licenceState, licenceNumber, licenceExpiry, licenceCardNumber) have no
     * get prefix, while their setters keep the set prefix; search for both forms.
     */
    String licenceNumber();
    void setLicenceNumber(String licenceNumber);
    /**
     * The licence expiry is one String while the Medicare expiry is three ints, so the two dates
     * are read and compared differently.
     */
    String licenceExpiry();
    void setLicenceExpiry(String licenceExpiry);
    String licenceCardNumber();
    void setLicenceCardNumber(String licenceCardNumber);

    // The feature tours the user went through (app.slideshow), and whether the tour stopped the
    // notification monitoring.
    void setInsightDisplayed(boolean displayed);
    void setCashoutDisplayed(boolean displayed);
    boolean isCashoutDisplayed();
    void setBudgetingDisplayed(boolean displayed);
    boolean isBudgetingDisplayed();
    void setNotificationMonitoringStopped(boolean stopped);
    // Whether mParticle's earlier anonymous user was aliased into the signed-in one (MParticleTracker).
    boolean hasAliasedUsers();
}
