/*
 * Reads one fixed entry from SharedPreferences, chosen by an integer id given at construction. The
 * companion holds one shared reader per entry. Invoking a reader sends its id to readString,
 * readFlag or a direct long read, so the result is a String?, Boolean or Long that callers must
 * cast. Each read supplies its own default when the key is absent.
 */
package app.settings

import android.content.SharedPreferences

/**
 * Acts as a function, so a reader can be passed wherever a (SharedPreferences) -> Any? is
 * expected.
 */
public class PrefsReader(private val id: Int) : (SharedPreferences) -> Any? {

    /**
     * Ids run from 0 to 29 with no constant for 22, although readFlag and invoke both handle 22.
     */
    public companion object {
        val previousCountry: PrefsReader = PrefsReader(0)
        val previousPostcode: PrefsReader = PrefsReader(1)
        val previousStateCode: PrefsReader = PrefsReader(2)
        val previousStreetName: PrefsReader = PrefsReader(3)
        val previousStreetNumber: PrefsReader = PrefsReader(4)
        val previousStreetType: PrefsReader = PrefsReader(5)
        val previousSuburb: PrefsReader = PrefsReader(6)
        val previousUnitNumber: PrefsReader = PrefsReader(7)
        val showMiddleName: PrefsReader = PrefsReader(8)
        val stateCode: PrefsReader = PrefsReader(9)
        val streetName: PrefsReader = PrefsReader(10)
        val streetNumber: PrefsReader = PrefsReader(11)
        val streetType: PrefsReader = PrefsReader(12)
        val suburb: PrefsReader = PrefsReader(13)
        val surname: PrefsReader = PrefsReader(14)
        val unitNumber: PrefsReader = PrefsReader(15)
        val hasMigratedToEncryptedPrefs: PrefsReader = PrefsReader(16)
        val intercomHmac: PrefsReader = PrefsReader(17)
        val bankConnected: PrefsReader = PrefsReader(18)
        val createAccount: PrefsReader = PrefsReader(19)
        val emailIsVerified: PrefsReader = PrefsReader(20)
        val mobileIsVerified: PrefsReader = PrefsReader(21)
        /**
         * Returns true only when the preference file holds no keys at all, rather than reading a
         * stored value.
         */
        val prefsEmpty: PrefsReader = PrefsReader(23)
        val referralIdSubmitted: PrefsReader = PrefsReader(24)
        val lastName: PrefsReader = PrefsReader(25)
        /**
         * Stored as a long, so invoke reads it directly and it has no branch in readString or
         * readFlag.
         */
        val nextAppUnlockTime: PrefsReader = PrefsReader(26)
        val phone: PrefsReader = PrefsReader(27)
        val residentialAddress: PrefsReader = PrefsReader(28)
        /**
         * Id 29 has no branch of its own; it reaches the else branch and reads the unit number key
         * without a prefix, unlike unitNumber with id 15.
         */
        val unitNumberPref: PrefsReader = PrefsReader(29)
    }
    /**
     * Returns the stored string or, when the key is missing, an empty string; only id 8 defaults
     * to null. Any id without a branch, including flag ids if called directly, reads the unit
     * number key.
     */
    public fun readString(prefs: SharedPreferences): String? {
        return when (id) {
            0 -> prefs.getString("frankie_previous_country", "")
            1 -> prefs.getString("frankie_previous_postcode", "")
            2 -> prefs.getString("frankie_previous_state_code", "")
            3 -> prefs.getString("frankie_previous_street_name", "")
            4 -> prefs.getString("frankie_previous_street_number", "")
            5 -> prefs.getString("frankie_previous_street_type", "")
            6 -> prefs.getString("frankie_previous_suburb", "")
            7 -> prefs.getString("frankie_previous_unit_number", "")
            8 -> prefs.getString("frankie_show_middle_name", null)
            9 -> prefs.getString("frankie_state_code", "")
            10 -> prefs.getString("frankie_street_name", "")
            11 -> prefs.getString("frankie_street_number", "")
            12 -> prefs.getString("frankie_street_type", "")
            13 -> prefs.getString("frankie_suburb", "")
            14 -> prefs.getString("frankie_surname", "")
            15 -> prefs.getString("frankie_unit_number", "")
            17 -> prefs.getString("intercom_hmac", "")
            25 -> prefs.getString("last_name", "")
            27 -> prefs.getString("phone", "")
            28 -> prefs.getString("residential_address", "")
            else -> prefs.getString("unit_number", "")
        }
    }
    /**
     * Missing keys give false. Any id without a branch, including string ids when called directly,
     * falls to the referral flag; for example, id 24 reaches it through else.
     */
    public fun readFlag(prefs: SharedPreferences): Boolean {
        return when (id) {
            16 -> prefs.getBoolean("has_migrated_to_encrypted_prefs", false)
            18 -> prefs.getBoolean("bank_connected", false)
            19 -> prefs.getBoolean("create_account", false)
            20 -> prefs.getBoolean("email_is_verified", false)
            21 -> prefs.getBoolean("mobile_is_verified", false)
            22 -> prefs.getBoolean("pincode_validated", false)
            23 -> prefs.all.isEmpty()
            else -> prefs.getBoolean("referral_id_submitted", false)
        }
    }
    /**
     * Dispatches by id: 16 and 18 to 24 read flags, 26 reads the unlock time as a long with 0 as
     * its default, and every other id reads a string.
     */
    public override operator fun invoke(prefs: SharedPreferences): Any? {
        return when (id) {
            0 -> readString(prefs = prefs)
            1 -> readString(prefs = prefs)
            2 -> readString(prefs = prefs)
            3 -> readString(prefs = prefs)
            4 -> readString(prefs = prefs)
            5 -> readString(prefs = prefs)
            6 -> readString(prefs = prefs)
            7 -> readString(prefs = prefs)
            8 -> readString(prefs = prefs)
            9 -> readString(prefs = prefs)
            10 -> readString(prefs = prefs)
            11 -> readString(prefs = prefs)
            12 -> readString(prefs = prefs)
            13 -> readString(prefs = prefs)
            14 -> readString(prefs = prefs)
            15 -> readString(prefs = prefs)
            16 -> readFlag(prefs = prefs)
            17 -> readString(prefs = prefs)
            18 -> readFlag(prefs = prefs)
            19 -> readFlag(prefs = prefs)
            20 -> readFlag(prefs = prefs)
            21 -> readFlag(prefs = prefs)
            22 -> readFlag(prefs = prefs)
            23 -> readFlag(prefs = prefs)
            24 -> readFlag(prefs = prefs)
            25 -> readString(prefs = prefs)
            26 -> prefs.getLong("next_app_unlock_time", 0L)
            27 -> readString(prefs = prefs)
            28 -> readString(prefs = prefs)
            else -> readString(prefs = prefs)
        }
    }
}
