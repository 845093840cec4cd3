package au.com.valbetec.loggedout.tracking

import app.bank.linking.Identifiable

/**
 * Button names tracked on the logged-out screens (written from their callers: each constant is
 * sent as EventIdentifier.ButtonTapped). identifier is the string that gets recorded.
 */
enum class ActionNames(override val identifier: String) : Identifiable {
    CONFIRM_AND_CONTINUE("confirm_and_continue"),
    CONTINUE("continue"),
    CREATE_MY_ACCOUNT("create_my_account"),
    FORGOT_YOUR_DETAILS("forgot_your_details"),
    LOGIN("login"),
    LOGIN_WITH_EMAIL("login_with_email"),
    LOGIN_WITH_FACEBOOK("login_with_facebook"),
    LOGIN_WITH_MOBILE("login_with_mobile"),
    LOST_NUMBER("lost_number"),
    NEXT("next"),
    RESEND_CODE("resend_code"),
    RESEND_EMAIL("resend_email"),
    VERIFY_CODE("verify_code"),
}
