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

/** The steps that check a code sent to the user: the e-mail's, and the new number's. */
val DataRecoveryMilestone.isEmailValidation: Boolean get() = this == DataRecoveryMilestone.LEGACY_EMAIL_VALIDATION
val DataRecoveryMilestone.isPhoneValidation: Boolean get() = this == DataRecoveryMilestone.PHONE_NUMBER_VALIDATION
