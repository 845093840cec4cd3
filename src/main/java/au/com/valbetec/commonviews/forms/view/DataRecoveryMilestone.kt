package au.com.valbetec.commonviews.forms.view

/**
 * The steps of the data-recovery flow (written from DataRecoveryFlowViewModel and the screens that
 * switch on them).
 */
enum class DataRecoveryMilestone {
    LANDING,
    LEGACY_EMAIL_VALIDATION,
    LEGACY_PERSON_NAME,
    LEGACY_MOBILE_NUMBER,
    RESET_PHONE_NUMBER,
    PHONE_NUMBER_VALIDATION,
}
