package au.com.valbetec.utils.enums

/**
 * This enum describes items that user should be able to click in his/her profile page
 */
enum class ProfileItemType {
    /**
     * Constants carry no data; inserting one shifts the ordinals of those after it.
     */
    MOBILE,
    EMAIL,
    INVITE_MATES,
    PROMOTIONS,
    TRA_VERIFICATION,
    HELP_AND_SUPPORT,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    CONTACT_US,
    DELETE_ACCOUNT,
    LOG_OUT,
    FLUTTER_DEMO,
    FLUTTER_BANK_SYNC,
    BANK_CONNECTIONS,
    LOAN_ORIGINATION,
    VERIFY_USER
}
