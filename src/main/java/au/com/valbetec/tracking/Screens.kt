/*
 * Maps each app screen to the strings reported for it: identifier holds the tracked name and type
 * an optional category, both exposed through TypedIdentifiable. Most entries leave type null, and
 * a few set "form", "confirmation", "dialog" or "Others". Identifiers are literal strings, not
 * derived from constant names, so renaming a constant leaves tracked data unchanged while editing
 * a string changes it. Declaration order sets ordinal and values() order, so inserting an entry
 * shifts the ordinals of every later one.
 */
package au.com.valbetec.tracking

import app.bank.linking.TypedIdentifiable

/**
 * List of screens in the App
 */
enum class Screens(override val identifier: String, override val type: String? = null) :
    TypedIdentifiable {
    /**
     * The identifier drops the underscore between words, and the two variants below append a
     * suffix to it.
     */
    CONNECT_SECURELY(
        "connectsecurely"
    ),

    /**
     * The reported suffix is "skipfornow", not the constant name, so searches of tracked data must
     * use the string.
     */
    CONNECT_SECURELY_HAS_SKIP(
        "connectsecurely_skipfornow"
    ),

    CONNECT_SECURELY_MORE_INFO(
        "connectsecurely_moreinfo"
    ),

    LENDING_ELIGIBILITY(
        "lending_eligibility",
    ),

    /**
     * Pages 1 to 3 of each slideshow share one prefix and differ only by the trailing page number;
     * the cashout and budgeting sets follow the same pattern.
     */
    INSIGHT_SLIDESHOW_1(
        "insight_slide_show_page_1"
    ),

    INSIGHT_SLIDESHOW_2(
        "insight_slide_show_page_2"
    ),

    INSIGHT_SLIDESHOW_3(
        "insight_slide_show_page_3"
    ),

    CASHOUT_SLIDESHOW_1(
        "cashout_slide_show_page_1"
    ),

    CASHOUT_SLIDESHOW_2(
        "cashout_slide_show_page_2"
    ),

    CASHOUT_SLIDESHOW_3(
        "cashout_slide_show_page_3"
    ),

    BUDGETING_SLIDESHOW_1(
        "budgeting_slide_show_page_1"
    ),

    BUDGETING_SLIDESHOW_2(
        "budgeting_slide_show_page_2"
    ),

    BUDGETING_SLIDESHOW_3(
        "budgeting_slide_show_page_3"
    ),

    REFERRAL_INVITES(
        "referral_invite_your_mates",
    ),

    /**
     * This flow has four pages, one more than the slideshows above.
     */
    CONNECT_BANK_1(
        "connecting_your_bank_page_1"
    ),

    CONNECT_BANK_2(
        "connecting_your_bank_page_2"
    ),

    CONNECT_BANK_3(
        "connecting_your_bank_page_3"
    ),

    CONNECT_BANK_4(
        "connecting_your_bank_page_4"
    ),

    BANK_LINK_WELCOME_SCREEN(
        "app_banksync_intro"
    ),

    //screen flow
    BANK_MFA("bank_mfa"),

    BANK_LINKING_CDR_DISCLAIMER("bank_linking_cdr_disclaimer"),

    /**
     * Pre-sharing UI
     */
    BANK_LINKING_CONSENT_UI("bank_linking_consent_ui"),

    /**
     * Consent Revoked Blocker Page
     */
    CONSENT_REVOKED_BLOCKER_PAGE("consent_revoked_blocker_page"),


    MANAGE_ACCOUNT("manage_account"),

    RENEW_CONSENT_POPUP("renew_consent_popup"),

    EXTEND_CONSENT_POPUP("extend_consent_popup"),

    INSIGHT_LANDING(
        "insight_landing",
    ),

    INSIGHT_SPENDING(
        "insight_spending",
    ),

    INSIGHT_CATEGORIES_LIST(
        "insight_categories_list",
    ),

    INSIGHT_TRANSACTIONS_LIST(
        "insight_transactions_list",
    ),

    INSIGHT_CATEGORY_DETAILS(
        "insight_category_details",
    ),

    INSIGHT_TRANSACTION_DETAILS(
        "insight_transaction_details",
    ),

    BANKS_LIST(
        "banks_list"
    ),

    BANK_CREDENTIAL(
        "bank_credential"
    ),

    ELIGIBILITY_OVERVIEW_VERIFYING(
        "eligibility_overview_verifying",
    ),

    ELIGIBILITY_OVERVIEW_FAILED(
        "eligibility_overview_failed",
    ),

    /**
     * The identifier names a failed KYC blocker rather than a timeout, so reports show this screen
     * under that string.
     */
    KYC_POOLING_TIMEOUT("app_kyc_blocker_failed"),

    ELIGIBILITY_COMPANY_DETAILS(
        "eligibility_company_details",
    ),

    /**
     * This entry and the next share the identifier; only type ("form" versus "confirmation") tells
     * them apart, so a lookup by identifier alone matches both.
     */
    ELIGIBILITY_BANK_DETAILS(
        "eligibility_bank_details",
        "form"
    ),

    ELIGIBILITY_BANK_DETAILS_NEW(
        "eligibility_bank_details",
        "confirmation"
    ),

    /**KYC data screens*/
    KYC_IDENTITY_DOCUMENT_TYPE(
        "kyc_identity_document_type"
    ),

    KYC_DRIVERS_LICENCE_STATE(
        "kyc_drivers_licence_state"
    ),

    /**
     * The constant says DRIVER while the string says drivers, matching the state screen above.
     */
    KYC_DRIVER_LICENCE_DETAILS(
        "kyc_drivers_licence_details"
    ),

    KYC_PASSPORT_DETAILS(
        "kyc_passport_details"
    ),

    KYC_MEDICARE_CARD_DETAILS(
        "kyc_medicare_card_details"
    ),

    KYC_PERSONAL_DETAILS(
        "kyc_personal_details"
    ),

    KYC_CURRENT_ADDRESS(
        "kyc_current_address"
    ),

    KYC_PREVIOUS_ADDRESS(
        "kyc_previous_address"
    ),

    KYC_PERSONAL_DETAILS_SUMMARY(
        "kyc_personal_details_summary"
    ),

    /**
     * Cashout
     */
    CASHOUT_DASHBOARD("cashout_dashboard"),

    CASHOUT_REPAYMENTS_SELECTION("cashout_repayments_selection"),

    CASHOUT_SUMMARY("cashout_summary"),

    CASHOUT_SUMMARY_TRA("cashout_summary_tra"),

    CASHOUT_SUMMARY_TERMS("cashout_summary_terms_conditions"),

    CASHOUT_POPUP_UNDERLIMIT("cashout_popup_underlimit"),

    /**
     * Blocker Pages - general
     */
    BLOCKER_PAGE("blocker_page", "Others"),
    /**
     * Both blocker entries use type "Others" with a capital O, while the dialog entries use
     * lowercase; the strings are reported exactly as written.
     */
    BANK_BLOCKER_PAGE("bank_blocker_page", "Others"),

    USER_PROFILE("user_profile"),

    PROMOTIONS_LIST("promotions_list"),

    PROMOTIONS_ADD("promotions_add"),

    /**
     * Manual income screens
     */
    MANUAL_INCOME_ACCOUNTS("form_manual_income_accounts"),

    MANUAL_INCOME_INTERVAL("form_manual_income_interval"),

    MANUAL_INCOME_SUBMISSION("form_manual_income_submission"),

    /**
     * Eligibility journey
     */
    ELIGIBILITY_OVERVIEW_SPLASH(
        "eligibility_overview_splash",
    ),

    ELIGIBILITY_DISCLAIMER(
        "eligibility_disclaimer"
    ),

    MAKE_IT_REIN(
        "make_it_rein",
    ),

    MAKE_IT_REIN_SUCCESS_POPUP(
        "make_it_rein_success_popup",
    ),

    MAKE_IT_REIN_FAILURE_POPUP(
        "make_it_rein_failure_popup",
    ),

    PAY_ID_INFORMATION(
        "pay_id_information",
    ),

    BUDGETING_SPLASH(
        "budgeting_splash",
    ),

    BUDGETING_SETUP_FREQUENCY(
        "budgeting_setup_frequency",
    ),

    BUDGETING_SETUP_CATEGORY(
        "budgeting_setup_category",
    ),

    BUDGETING_OVERVIEW(
        "budgeting_overview",
    ),

    /**
     * Unlike the earlier eligibility screens, the dialog identifiers carry an app_ prefix.
     */
    POLICY_UPDATE_DIALOG(
        "app_account_blocker_policyupdate",
        "dialog"
    ),

    CASHOUT_LIMIT_EXPLAINER_DIALOG(
        "app_cashout_limitexplainer",
        "dialog"
    ),

    /**pay to*/
    APP_CASHOUT_PAYTO_INFO_SCREEN_PROMO("app_cashout_payto_intro"),

    APP_CASHOUT_PAYTO_SCREEN_SETUP("app_cashout_payto_setup"),
    APP_CASHOUT_PAYTO_SCREEN_AGREEMENT("app_cashout_payto_agreement"),

    /**
     * PayTo modals keep type null, unlike the dialog entries above, so type alone does not mark
     * every popup.
     */
    APP_CASHOUT_PAYTO_MODAL_GOTO_BANK("app_cashout_payto_gotobank"),
    APP_CASHOUT_PAYTO_MODAL_AGREEMENT_PENDING("app_cashout_payto_agreementpending"),
    APP_CASHOUT_PAYTO_MODAL_AGREEMENT_ACTIVATED("app_cashout_payto_agreementactivated"),

    SHARE_BEFORE_PAY_APP("app_account_app_sharing"),

    /**
     * The identifier keeps mixed case, so any consumer that compares case-sensitively must match
     * it exactly.
     */
    PCD_MANUAL_BLOCKER_PAGE_SELECT_SALARY("blocker_page_SelectYourSalary"),

    /**User ask delete own account*/
    APP_DELETE_OWN_ACCOUNT("app_account_delete"),

    APP_DELETE_OWN_ACCOUNT_ERROR("app_account_delete_error"),

    /**
     * New entries go before this semicolon, or the semicolon moves to whichever entry becomes
     * last.
     */
    APP_CASHOUT_BORROW_PERSONALLOAN_INFO("app_cashout_borrow_personalloan_info");

}
