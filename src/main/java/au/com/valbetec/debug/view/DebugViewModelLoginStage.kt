/*
 * Enumerates the debug login's progress stages, from NOTHING and ALREADY_LOGGED_IN through account
 * setup, three bank-linking steps and KYC prefill to COMPLETED or FAILED, each paired with a label
 * string.
 */
package au.com.valbetec.debug.view

import androidx.annotation.StringRes
import au.com.valbetec.R

enum class DebugViewModelLoginStage(@StringRes val stringResId: Int) {
    ALREADY_LOGGED_IN(R.string.debug_progress_already_logged_in),
    NOTHING(R.string.debug_progress_already_logged_in),
    CHECKING_EMAIL(R.string.debug_progress_checking_email),
    LOGGING_IN(R.string.debug_progress_logging_in),
    CREATING_FIREBASE_ACCOUNT(R.string.debug_progress_creating_account),
    SETTING_UP_BEFOREPAY_ACCOUNT(R.string.debug_progress_setup_account),
    LINKING_BANK_1(R.string.debug_progress_linking_bank_1),
    LINKING_BANK_2(R.string.debug_progress_linking_bank_2),
    LINKING_BANK_3(R.string.debug_progress_linking_bank_3),
    PREFILL_KYC(R.string.debug_progress_prefill_kyc),
    COMPLETED(R.string.debug_progress_completed),
    FAILED(R.string.debug_progress_failed)
}
