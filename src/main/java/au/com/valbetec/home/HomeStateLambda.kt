/*
 * Implements one-argument callbacks whose behaviour is fixed by a constructor index and a boolean.
 * Indices 0 and 2–5 return a state copy with one flag set to the boolean, and 1 configures a
 * consent dialog builder. Indices 6–22 write a boolean preference through writeFlag, and any index
 * outside 0–22, negatives included, formats a survey answer. The caller must pass an argument of
 * the type its index expects, or the cast in invoke throws ClassCastException.
 */
package au.com.valbetec.home

import android.content.SharedPreferences
import au.com.valbetec.R
import au.com.valbetec.arch.view.FragmentContainerType
import app.lending2.EligibilityViewModel
import au.com.valbetec.home.lending.eligibility.bankdetails.BankDetailsViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryState
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsViewModel
import au.com.valbetec.tracking.Screens
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import app.flow2.CustomDialogBuilder
import app.flow2.dialogLayoutId
import app.flow2.setTerminalViewIds
import surveys.formattedAnswer

// The index selects which state update, preference write or answer format this instance performs.
internal class HomeStateLambda(
    private val enabled: Boolean,
    private val index: Int
) : Function1<Any?, Any?> {
    /**
     * Index 23 yields the formatted answer when enabled, or the raw answer text (empty when null)
     * when not. Any other index builds a matrix line. Example: group "Income", column "Weekly",
     * comment "varies" and enabled give "Income: Weekly (varies)"; disabled or a null comment
     * drops the parenthesised part.
     */
    private fun formatSurveyAnswer(answer: SurveyAnswer): CharSequence {
        return when (index) {
            23 -> {
                if (enabled) answer.formattedAnswer() else answer.answer.orEmpty()
            }
            else -> {
                val answerComment = answer.comment
                    ?.takeIf { enabled }
                    ?.let { " ($it)" }

                "${answer.matrixGroupName}: ${answer.matrixColumnName}${answerComment.orEmpty()}"
            }
        }
    }

    /**
     * Each index from 6 to 21 maps to its own preference key, and every other index writes
     * insight_displayed, which invoke reaches only with 22. Each branch calls apply() on its own,
     * so one call writes one key asynchronously.
     */
    private fun writeFlag(editor: SharedPreferences.Editor) {
        when (index) {
            6 -> editor.putBoolean("first_time_open", enabled).apply()
            7 -> editor.putBoolean("requires_kyc_polling", enabled).apply()
            8 -> editor.putBoolean("requires_mparticle_force_logout", enabled).apply()
            9 -> editor.putBoolean("can_skip_bank_linking", enabled).apply()
            10 -> editor.putBoolean("enabled_biometrics", enabled).apply()
            11 -> editor.putBoolean("has_migrated_to_encrypted_prefs", enabled).apply()
            12 -> editor.putBoolean("bank_connected", enabled).apply()
            13 -> editor.putBoolean("create_account", enabled).apply()
            14 -> editor.putBoolean("email_is_verified", enabled).apply()
            15 -> editor.putBoolean("mobile_is_verified", enabled).apply()
            16 -> editor.putBoolean("pincode_validated", enabled).apply()
            17 -> editor.putBoolean("promotion", enabled).apply()
            18 -> editor.putBoolean("referral_id_submitted", enabled).apply()
            19 -> editor.putBoolean("skipped_bank_linking", enabled).apply()
            20 -> editor.putBoolean("budgeting_disaplayed", enabled).apply()
            21 -> editor.putBoolean("cashout_displayed", enabled).apply()
            else -> editor.putBoolean("insight_displayed", enabled).apply()
        }
    }
    /**
     * The result type depends on the index. The copy branches return the new state, the dialog and
     * preference branches return Unit, and the survey branches return a CharSequence.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> (p1 as HomeContainerState).copy(isBankConnected = enabled)
            1 -> {
                (p1 as CustomDialogBuilder).apply {
                    this.containerType = FragmentContainerType.DIALOG
                    // The boolean picks the screen set on the builder: the extend popup when true,
                    // the renew popup when false.
                    this.screen = if (enabled) {
                        Screens.EXTEND_CONSENT_POPUP
                    } else {
                        Screens.RENEW_CONSENT_POPUP
                    }
                    dialogLayoutId = R.layout.dialog_bank_connection_consent
                    setTerminalViewIds(listOf(R.id.button_primary, R.id.button_secondary, R.id.button_tertiary))
                }
                // The builder is changed in place, and Unit is returned rather than the builder.
                Unit
            }
            2 -> (p1 as EligibilityViewModel.State).copy(hasReviewedProductDisclosure = enabled)
            // A null bankDetailsInput stays null, so the joint-account flag is set only when input
            // already exists.
            3 -> (p1 as BankDetailsViewModel.State).let { s -> s.copy(bankDetailsInput = s.bankDetailsInput?.copy(isJointAccount = enabled)) }
            4 -> (p1 as KYCSummaryState).copy(termsAccepted = enabled)
            5 -> (p1 as DriversLicenceDetailsViewModel.State).copy(noCardNumber = enabled)
            6 -> writeFlag(p1 as SharedPreferences.Editor)
            7 -> writeFlag(p1 as SharedPreferences.Editor)
            8 -> writeFlag(p1 as SharedPreferences.Editor)
            9 -> writeFlag(p1 as SharedPreferences.Editor)
            10 -> writeFlag(p1 as SharedPreferences.Editor)
            11 -> writeFlag(p1 as SharedPreferences.Editor)
            12 -> writeFlag(p1 as SharedPreferences.Editor)
            13 -> writeFlag(p1 as SharedPreferences.Editor)
            14 -> writeFlag(p1 as SharedPreferences.Editor)
            15 -> writeFlag(p1 as SharedPreferences.Editor)
            16 -> writeFlag(p1 as SharedPreferences.Editor)
            17 -> writeFlag(p1 as SharedPreferences.Editor)
            18 -> writeFlag(p1 as SharedPreferences.Editor)
            19 -> writeFlag(p1 as SharedPreferences.Editor)
            20 -> writeFlag(p1 as SharedPreferences.Editor)
            21 -> writeFlag(p1 as SharedPreferences.Editor)
            22 -> writeFlag(p1 as SharedPreferences.Editor)
            23 -> formatSurveyAnswer(p1 as SurveyAnswer)
            else -> formatSurveyAnswer(p1 as SurveyAnswer)
        }
    }
}
