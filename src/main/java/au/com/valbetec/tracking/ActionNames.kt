/*
 * Enumerates named UI actions, each paired with a fixed lowercase string identifier exposed
 * through the Identifiable interface. Constants are grouped by screen or feature under short
 * heading comments, and the string, not the constant name, is the value Identifiable gives
 * callers. Identifiers are not unique across the enum. Later groups embed the screen in the
 * string, while earlier ones hold only the action.
 */
package au.com.valbetec.tracking

import app.bank.linking.Identifiable

/**
 * The identifier property overrides Identifiable's member and is fixed per constant at
 * declaration; nothing is computed, so each new action needs its own constant and string here.
 */
enum class ActionNames(override val identifier: String): Identifiable {
    BACK("back"),
    CLOSE("close"),
    /**
     * CTA's string spells the abbreviation out as call_to_action, so the string and the constant
     * name differ.
     */
    CTA("call_to_action"),
    NEXT("next"),

    // Intro
    INTRO_CONNECT_MY_BANK("connect_my_bank"),
    INTRO_SKIP_FOR_NOW("skip_for_now"),
    /**
     * Shares more_information with KYC_MORE_INFORMATION and MORE_INFORMATION, so a consumer
     * matching on the string alone cannot tell these three apart.
     */
    INTRO_MORE_INFORMATION("more_information"),

    // Terms and Conditions
    TERMS_CONDITION_CONFIRM("confirm_and_continue"),

    // KycScreen
    KYC_MORE_INFORMATION("more_information"),

    // Account
    PROFILE_LOG_OUT("log_out"),
    /**
     * The referral actions sit under the Account heading and carry no screen prefix, unlike the
     * app_account__ strings further down.
     */
    REFERRAL_COPY_LINK("copy_link"),
    REFERRAL_SHARE_LINK("share_link"),

    // Connect
    CONNECT("connect"),

    // Apply
    START("start"),
    RESUME("resume"),
    HOW_IT_WORKS("how_it_works"),
    EMPLOYMENT_DETAILS("employment_details"),
    BANK_DETAILS("bank_details"),
    PERSONAL_DETAILS("personal_details"),
    MORE_INFORMATION("more_information"),
    CHAT_WITH_US("chat_with_us"),
    LEARN_MORE("learn_more"),

    // Identity Verification
    DRIVERS_LICENCE("drivers_licence"),
    PASSPORT("passport"),
    MEDICARE_CARD("medicare_card"),

    // Type of Licence
    LICENCE_STATE("licence_state"),

    // Employment Length
    MORE_THAN_SIX_MONTHS("more_than_six_months"),
    LESS_THAN_SIX_MONTHS("less_than_six_months"),

    INCREMENT_CASHOUT_AMOUNT("increment_cashout_amount"),
    DECREMENT_CASHOUT_AMOUNT("decrement_cashout_amount"),
    INITIATE_CASHOUT("initiate_cashout"),
    REPAY_NOW("repay_now"),
    DELAY_REPAYMENT("delay_repayment"),

    // Loan Agreement
    AUTO_SCROLL("auto_scroll"),
    AGREE("agree"),
    ASK_LATER("ask_later"),
    OPEN_TERMS("open_terms_conditions"),
    LIMIT_EXPLAINER("limit_explainer"),
    /**
     * Uses the screen__action form: app_cashout is the screen and what_impacts_my_limit the
     * action, separated by a double underscore.
     */
    LIMIT_IMPACTS("app_cashout__what_impacts_my_limit"),

    JOINT_ACCOUNT("joint_account"),
    CONSENT("consent"),

    // Profile
    NO_MIDDLE_NAME("no_middle_name"),

    // Personalise
    GET_CASH_OUT("get_cash_out"),
    CREATE_MY_BUDGET("create_my_budget"),
    LETS_GO("lets_go"),

    // Promotion
    PROMOTIONS("promotions"),
    ENTER_PROMO_CODE("enter_promo_code"),
    APPLY_PROMO_CODE("apply_promo_code"),
    CLEAR_PROMO_CODE("clear_promo_code"),
    ADD_PROMO_CODE("add_promo_code"),

    // Blocker
    BLOCKER_MANUAL_BRIVIZO("enter_manual_brivizo"),

    // Manual income
    MANUAL_INCOME_ACCOUNT_NOT_SHOWING("account_not_showing"),
    MANUAL_INCOME_SUBMIT("submit"),

    // Make it Rein
    MAKE_IT_REIN_GUESS("mir_guess"),
    MAKE_IT_REIN_SHARE("mir_share"),
    MAKE_IT_REIN_SOCIAL("mir_social"),

    // Pay ID
    PAY_ID_INFO("pay_id_info"),
    CONTACT_INDEBTED("contact_indebted"),
    EMAIL_COPIED("email_copied"),
    ACCOUNT_NAME_COPIED("account_name_copied"),
    ACCOUNT_NUMBER_COPIED("account_number_copied"),
    BSB_COPIED("bsb_copied"),
    AMOUNT_COPIED("amount_copied"),
    REFERENCE_NUMBER_COPIED("reference_number_copied"),

    MISSED_REPAYMENT("missed_repayment"),
    OVERDUE_REPAYMENT_VIA_PAY_ID("overdue_repayment_via_pay_id"),

    REPAYMENT_NEXT_INSTALMENT("repayment_next_instalment"),
    REPAYMENT_MISSED_PAYMENT("repayment_missed_payment"),
    REPAYMENT_REMAINING_INSTALMENTS("repayment_remaining_instalments"),

    // Forgot Details
    FORGOT_DETAILS("forgot_details"),
    FORGOT_ID("forgot_id"),
    FORGOT_PASSWORD("forgot_password"),

    MONEY_SPENT("money_spent"),
    RECENT_ACTIVITY("recent_activity"),
    SPENDING_CATEGORY("spending_category"),
    TRANSACTION("transaction"),
    BILL_SWITCHING_BANNER("bill_switching_banner"),
    BILL_SWITCHING_MOBILE("bill_switching_mobile"),
    BILL_SWITCHING_ENERGY("bill_switching_energy"),
    BILL_SWITCHING_INTERNET("bill_switching_internet"),

    // Budget
    SETUP_BUDGET("setup_budget"),
    /**
     * WEEKLY, FORTNIGHTLY and MONTHLY name budget periods as actions; their strings carry no
     * budget prefix.
     */
    WEEKLY("weekly"),
    FORTNIGHTLY("fortnightly"),
    MONTHLY("monthly"),
    CONFIRM_MY_BUDGET("confirm_my_budget"),
    CATEGORY("category"),
    INCREMENT("increment"),
    DECREMENT("decrement"),
    EDIT("edit"),

    // Rebuild Connectivity
    VERIFY_DETAILS("verify_details"),
    DETAILS_CHANGED("details_changed"),
    STOP_SHARING_CONNECTION("stop_sharing_connection"),
    CONNECT_BANK("connect_bank"),
    EXTEND_CONSENT("extend_consent"),

    // Western Union
    WESTERN_UNION_REFERRAL("western_union_referral"),

    // PayTo Handler

    APP_CASHOUT_PAYTO_INITIALISATION("app_cashout__payto"),
    APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_LEARN_MORE("app_cashout_payto_intro__learnmore"),
    APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_PROMO_GETSTARTED("app_cashout_payto_intro__getstarted"),
    APP_CASHOUT_PAYTO_MODAL_INFO_SCREEN_SETUP_LEARN_MORE("app_cashout_payto_setup__getstarted"),
    APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT("app_cashout_payto_setup__viewagreement"),
    APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT_CHAT("app_cashout_payto_agreement__chat"),
    APP_CASHOUT_PAYTO_MODAL_SETUP_VIEW_AGREEMENT_SUBMIT("app_cashout_payto_agreement__submitagreement"),
    APP_CASHOUT_PAYTO_MODAL_GOTOBANK_CHAT("app_cashout_payto_gotobank__chat"),
    APP_CASHOUT_PAYTO_MODAL_GOTOBANK_CLOSE("app_cashout_payto_gotobank__close"),
    APP_CASHOUT_PAYTO_PENDING_AGREEMENT("app_cashout__payto_pending"),
    APP_CASHOUT_PAYTO_PENDING_AGREEMENT_CHAT("app_cashout_payto_agreementpending__chat"),
    APP_CASHOUT_PAYTO_EXPIRED("app_cashout__payto_expired"),
    APP_CASHOUT_PAYTO_DECLINED("app_cashout__payto_declined"),
    APP_CASHOUT_PAYTO_AGREEMENT_NO_STATUS("app_cashout__payto_pending_provider"),
    APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED("app_cashout__payto_activated"),
    APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED_CHAT("app_cashout_payto_agreementactivated__chat"),
    APP_CASHOUT_PAYTO_AGREEMENT_ACTIVATED_LEARN_MORE("app_cashout_payto_agreementactivated__learnmore"),

    // Share the app
    ACTION_SHARE_BEFORE_PAY_APP_NAVIGATION("app_account__app_sharing"),
    /**
     * The navigation entry uses app_account as the screen and app_sharing as the action, while the
     * share button moves app_sharing into the screen part.
     */
    ACTION_SHARE_BEFORE_PAY_APP("app_account_app_sharing__share"),

    // Delete the app account
    ACTION_USER_ACCOUNT_DELETE_MENU("app_account__app_delete"),
    ACTION_APP_ACCOUNT_DELETE_ERROR_CLOSE("app_account_delete_error__close"),
    ACTION_APP_ACCOUNT_DELETE_CANCEL_BUTTON("app_account_delete__back"),
    /**
     * Cancel and confirm share the screen app_account_delete and differ only in the action after
     * the double underscore; the error close uses app_account_delete_error as its screen.
     */
    ACTION_APP_ACCOUNT_DELETE_CONFIRM_BUTTON("app_account_delete__confirm"),

    ACTION_BANK_SYNC_SECURELY("connect_securely"),

    // Manage Bank Connections
    ACTION_BANK_CONNECTIONS("app_account__bank_connections"),

    // Personal Loan Offer
    ACTION_PERSONAL_LOAN_OFFER_START("cashout_dashboard__personal_loan_offer"),
    ACTION_PERSONAL_LOAN_OFFER_START_NEW("cashout_dashboard__start_new_application"),
    ACTION_PERSONAL_LOAN_OFFER_INCOME("cashout_dashboard__personal_loan_continue_income"),
    ACTION_PERSONAL_LOAN_OFFER_EXPENSES("cashout_dashboard__personal_loan_continue_expenses"),
    ACTION_PERSONAL_LOAN_OFFER_DEBT("cashout_dashboard__personal_loan_continue_debt"),

    // Personal Loan Offer Approved
    ACTION_PERSONAL_LOAN_APPROVED("cashout_dashboard__personal_loan_pending_agreement"),

    ACTION_PERSONAL_LOAN_PENDING_DISBURSEMENT("cashout_dashboard__personal_loan_pending_disbursement"),

    ACTION_PERSONAL_LOAN_REFERRED("cashout_dashboard__personal_loan_referred"),

    ACTION_PERSONAL_LOAN_REJECTED("cashout_dashboard__personal_loan_rejected"),

    // Personal Loan Expired
    ACTION_PERSONAL_LOAN_EXPIRED("cashout_dashboard__personal_loan_expired_agreement"),

    /**
     * The action part carries no personal_loan marker, unlike its neighbours.
     */
    ACTION_PERSONAL_LOAN_CONTACT_SUPPORT("cashout_dashboard__contact_support"),

    ACTION_PERSONAL_LOAN_VIEW_AND_SIGN_LOAN_AGREEMENT("cashout_dashboard__view_and_sign_loan_agreement"),

    // Personal Loan Review
    ACTION_PERSONAL_LOAN_REVIEW("cashout_dashboard__personal_loan_continue_final_step"),
    /**
     * The last constant has no trailing comma or semicolon, which Kotlin allows because the enum
     * declares no members after its constants.
     */
    ACTION_PERSONAL_LOAN_REVIEW_TAPPED("cashout_dashboard__personal_loan_final_step")
}
