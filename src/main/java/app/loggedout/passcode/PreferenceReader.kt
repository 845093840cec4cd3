/*
 * Packs many small preference reads, PinLockState reducers and selectors, and a few actions into
 * one function type chosen by an integer kind. invoke switches on kind, casts its argument to the
 * type that kind expects and returns the result as Any?. readBoolean, readLong, readString and
 * reduceState hold the per-kind details, each using its else branch for one specific kind. The
 * companion holds one preset instance per kind, so callers pick a behaviour by instance rather
 * than by passing a kind.
 */
package app.loggedout.passcode

import android.content.SharedPreferences
import app.bank.linking.ValueBox
import app.flow2.CustomDialogBuilder
import au.com.valbetec.R
import au.com.valbetec.data.model.user.ConsentState
import pinlock.PinLockState

class PreferenceReader(val kind: Int) : (Any?) -> Any? {

    /**
     * The else branch serves kind 25. Defaults differ per key: true for first_time_open and
     * requires_mparticle_force_logout, false otherwise.
     */
    fun readBoolean(p1: SharedPreferences): Boolean {
        return when (kind) {
            9 -> p1.getBoolean("first_time_open", true)
            10 -> p1.getBoolean("requires_kyc_polling", false)
            11 -> p1.getBoolean("requires_mparticle_force_logout", true)
            else -> p1.getBoolean("can_skip_bank_linking", false)
        }
    }

    /**
     * The else branch serves kind 28; both keys read 0 when absent.
     */
    fun readLong(p1: SharedPreferences): Long {
        return when (kind) {
            12 -> p1.getLong("user_notification_permission_declined_time_stamp", 0L)
            else -> p1.getLong("current_app_unlock_duration", 0L)
        }
    }

    /**
     * The else branch serves kind 29 and any kind that invoke does not match. With a default of
     * "", a missing key reads as empty; only kinds 17 and 18 assert non-null.
     */
    fun readString(p1: SharedPreferences): String? {
        return when (kind) {
            17 -> p1.getString("advertising_id", "")!!
            18 -> p1.getString("appsflyer_id", "")!!
            19 -> p1.getString("bank", "")
            20 -> p1.getString("basiq_app_token", "")
            21 -> p1.getString("basiq_api_url", "")
            22 -> p1.getString("basiq_bank_id", "")
            23 -> p1.getString("basiq_bank_name", "")
            24 -> p1.getString("basiq_content_type", "")
            else -> p1.getString("dob", "")
        }
    }

    /**
     * Each branch copies the state with one field changed; the else branch serves kind 7 and sets
     * resetScreen.
     */
    fun reduceState(state: PinLockState): PinLockState {
        return when (kind) {
            3 -> state.copy(pincodeSetupCompletedOrVerified = ValueBox(true))
            4 -> state.copy(forgotPasscodeTapped = ValueBox(true))
            5 -> state.copy(userPinCode = "")
            6 -> state.copy(pinCodeConfirmed = true)
            else -> state.copy(resetScreen = ValueBox(true))
        }
    }

    /**
     * The cast follows kind, so a caller passing the wrong argument type for its kind gets a
     * ClassCastException. Kinds that perform an action return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            9, 10, 11, 25 -> return readBoolean(p1 as SharedPreferences)
            12, 28 -> return readLong(p1 as SharedPreferences)
            27 -> {
                // A missing consent_status becomes "" before the lookup, and whatever findElement
                // returns is cast to a nullable ConsentState.
                val s = (p1 as SharedPreferences).getString("consent_status", null) ?: ""
                return ConsentState.findElement(s) as ConsentState?
            }
            13 -> return (p1 as SharedPreferences).getInt("user_notification_permission_soft_ask_count", 0)
            17, 18, 19, 20, 21, 22, 23, 24 -> return readString(p1 as SharedPreferences)
            14 -> {
                (p1 as CustomDialogBuilder).apply {
                    layoutId = R.layout.generic_error_dialog
                    terminalViewIds = listOf(R.id.button_close)
                }
                return Unit
            }
            // Kinds 15 and 8 ignore their argument.
            15, 8 -> return Unit
            16 -> return (p1 as SharedPreferences).getStringSet(
                "appsflyer_activated_partner_registration_ids",
                emptySet<String>()
            )
            0 -> return (p1 as PinLockState).forgotPasscodeTapped
            2 -> return (p1 as PinLockState).pinLockScreens.identifier
            1 -> return (p1 as PinLockState).pincodeSetupCompletedOrVerified
            26 -> {
                (p1 as SharedPreferences.Editor).clear().apply()
                return Unit
            }
            else -> return when (kind) {
                3, 4, 5, 6, 7 -> reduceState(p1 as PinLockState)
                else -> readString(p1 as SharedPreferences)
            }
        }
    }

    /**
     * Behaviour follows the kind, not the preset's name. For example, forgotFlagReducer (7) sets
     * resetScreen and firstTimeOpenReducer (3) sets pincodeSetupCompletedOrVerified, so check the
     * kind's branch before relying on a name.
     */
    companion object {
        val appsflyerIdPref = PreferenceReader(18)
        val appsflyerPartnerIdsPref = PreferenceReader(16)
        val bankPref = PreferenceReader(19)
        val basiqApiUrlPref = PreferenceReader(21)
        val basiqAppTokenPref = PreferenceReader(20)
        val basiqBankIdPref = PreferenceReader(22)
        val basiqBankNamePref = PreferenceReader(23)
        val basiqContentTypePref = PreferenceReader(24)
        val canSkipOblaViaPref = PreferenceReader(25)
        val clearPrefsEditor = PreferenceReader(26)
        val clearStringReducer = PreferenceReader(5)
        val consentStatusPref = PreferenceReader(27)
        val currentUnlockDurationPref = PreferenceReader(28)
        val dobPref = PreferenceReader(29)
        val firstTimeOpenPref = PreferenceReader(9)
        val firstTimeOpenReducer = PreferenceReader(3)
        val forgotFlagReducer = PreferenceReader(7)
        val generateDeviceIdDisposableEffect = PreferenceReader(8)
        val genericErrorDialogBuilder = PreferenceReader(14)
        val idvRequiredPref = PreferenceReader(10)
        val mparticleForceLogoutPref = PreferenceReader(11)
        val noOpAction = PreferenceReader(15)
        val notificationDeclinedTimestampPref = PreferenceReader(12)
        val notificationSoftAskCountPref = PreferenceReader(13)
        val recreateAssociatedUlidNonComposableFunction0 = PreferenceReader(17)
        val setFlagAction = PreferenceReader(6)
        val setFlagTrueReducer = PreferenceReader(4)
        val stateIdentifierSelector = PreferenceReader(2)
        val statePsarSelector = PreferenceReader(0)
        val statePsrSelector = PreferenceReader(1)
    }
}
