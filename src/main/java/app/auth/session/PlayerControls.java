package app.auth.session;

/**
 * The app-state preferences (AppStatePrefs): passcode set-up, first open, KYC polling and the
 * notification soft ask; the declined time stamp is in milliseconds.
 */
public interface PlayerControls {
    boolean isPasscodeSetupRequired();
    void setRequiresKycPolling(boolean requiresKycPolling);
    int notificationSoftAskCount();
    long notificationDeclinedTimestamp();
    public boolean isFirstTimeOpen();
    void clearPasscodeSetup();
    void setPasscodeAttempts(int attempts);
    void setNotificationDeclinedTimestamp(long timestamp);
    void clearLogoutPending();
    boolean isLogoutPending();
    boolean requiresKycPolling();
}
