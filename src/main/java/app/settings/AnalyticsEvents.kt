/*
 * Holds the app-wide Firebase Analytics instance and logs the cash-out agreement event. The
 * instance is created once, when the object is first accessed. In init, each ineligibility
 * constant is also mapped to an event label.
 */
package app.settings

import logging.Logger
import au.com.valbetec.MyApplication
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

object AnalyticsEvents {
    val firebaseAnalytics: FirebaseAnalytics

    init {
        HashMap<Any, Any>()
        val context = MyApplication.DEFAULT_STATE
        // The instance comes from the application-level context held in
        // MyApplication.DEFAULT_STATE.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val eventMap = HashMap<Any, String>().apply {
            put(LoanConstants.noneLabel, "None")
            put(LoanConstants.creditAssessment, "ineligible_creditfail")
            put(LoanConstants.employmentType, "ineligible_worktype")
            put(LoanConstants.jointAccount, "ineligible_jointaccount")
            put(LoanConstants.kycFailed, "ineligible_KYCfail")
            put(LoanConstants.monthlyBriviZo, "ineligible_monthlycycle")
            put(LoanConstants.noBriviZo, "ineligible_incomedetect")
            put(LoanConstants.hasWriteOff, "ineligible_writeoff")
            put(LoanConstants.identityConflict, "ineligible_identityconflict")
            put(LoanConstants.hasNameConflict, "ineligible_nameconflict")
        }
    }

    fun logCashoutAgreed() {
        // Any exception from the analytics call is logged and swallowed, so a failure here never
        // reaches the caller.
        try {
            MyApplication.DEFAULT_STATE
            firebaseAnalytics.b(null, "lend_cashout_agree")
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }
}
