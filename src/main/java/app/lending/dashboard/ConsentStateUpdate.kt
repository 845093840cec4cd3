package app.lending.dashboard

import android.content.SharedPreferences
import au.com.valbetec.data.model.user.ConsentState
import app.bank.linking.ValueBox

/**
 * Target 0 puts the consent state into the dashboard state; any other target stores it in the preferences.
 */
class ConsentStateUpdate(private val consentState: ConsentState, private val target: Int) : (Any?) -> Any {
    /**
     * The receiver is cast without a check, so a receiver of the wrong type for the target throws
     * ClassCastException.
     */
    override fun invoke(receiver: Any?): Any = when (target) {
        0 -> (receiver as LendingDashboardState).copy(consentRevokedPopupInstruction = ValueBox(consentState))
        else -> {
            (receiver as SharedPreferences.Editor).putString("consent_status", consentState.identifier).apply()
            // apply() returns nothing, so Unit is returned for the preferences target.
            Unit
        }
    }
}
