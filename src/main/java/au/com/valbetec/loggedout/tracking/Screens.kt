/*
 * Lists the screens that the logged-out tracking reports, each constant carrying the snake-case
 * identifier string sent for that screen; no constant passes a type, so type stays null for all of
 * them.
 */
package au.com.valbetec.loggedout.tracking

import app.bank.linking.TypedIdentifiable

enum class Screens(
    override val identifier: String,
    override val type: String? = null
) : TypedIdentifiable {
    ONBOARDING_SPLASH_ACCESS_YOUR_PAY("onboarding_splash_access_your_pay"),
    ONBOARDING_SPLASH_SPENDING_INSIGHTS("onboarding_splash_spending_insights"),
    ONBOARDING_SPLASH_BUDGETING("onboarding_splash_budgeting"),
    ONBOARDING_LEGAL_NAME("onboarding_legal_name"),
    /**
     * The reported identifier need not match the constant's name: REGISTER constants report
     * sign_up strings, so renaming a constant leaves the sent value unchanged.
     */
    ONBOARDING_REGISTER_EMAIL_ADDRESS("onboarding_sign_up_email_address"),
    ONBOARDING_REGISTER_MOBILE_NUMBER("onboarding_sign_up_mobile_number"),
    ONBOARDING_REGISTER_VERIFICATION_CODE("onboarding_sign_up_messages_verification_code"),
    /**
     * The backup-flow screens report the same identifiers as their main-flow counterparts with a
     * _backup suffix, which keeps the two flows apart in tracking.
     */
    BACKUP_FLOW_ONBOARDING_LEGAL_NAME("onboarding_legal_name_backup"),
    BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_PASSWORD("onboarding_sign_up_email_address_password_backup"),
    BACKUP_FLOW_ONBOARDING_SIGNUP_EMAIL_VERIFICATION("onboarding_sign_up_email_verification_code_backup"),
    BACKUP_FLOW_ONBOARDING_MOBILE_NUMBER("onboarding_sign_up_mobile_number_backup"),
    LOGIN("login"),
    LOGIN_WITH_MOBILE("login_with_mobile"),
    LOGIN_WITH_MOBILE_VERIFICATION("login_with_mobile_verification"),
    LOGIN_WITH_EMAIL("login_with_email"),
    RECOVER_PASSWORD_EMAIL("recover_password_email"),
    RECOVER_PASSWORD_CHECK_EMAIL("recover_password_check_email"),
    LOST_NUMBER("lost_number"),
    LOST_NUMBER_CHECK_EMAIL("lost_number_check_email"),
    LOST_NUMBER_NEW_NUMBER("lost_number_new_number"),
    LOST_NUMBER_VERIFICATION_NEW_NUMBER("lost_number_verification_new_number"),
    PAY_ADVANCE_AGREEMENT("pay_advance_agreement")
}
