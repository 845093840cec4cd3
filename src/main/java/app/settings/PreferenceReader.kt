/*
 * Reads one stored setting per instance from SharedPreferences, choosing the key, the value type
 * and the default by the integer index given at construction. invoke casts its receiver to
 * SharedPreferences and sends most indices to readStringPref or readIntPref, which switch on the
 * same index again to pick the key, while indices 8 and 9 read a Boolean and a String set inline.
 * Index 11 instead casts its receiver to SharedPreferences.Editor and deletes a key. The companion
 * holds one shared instance per index, so callers can pass these instead of raw numbers.
 */
package app.settings

import android.content.SharedPreferences

/**
 * Stateless handlers for reading preferences in handleRead blocks, selected by index.
 * Index 11 is a handleWrite that removes the Firebase auth token expiry.
 */
class PreferenceReader(val index: Int) : (Any?) -> Any? {

    /**
     * The result type depends on index: String? for most indices, Boolean for 8, Set<String>? for
     * 9, Int for 23 to 25 and Unit for 11. A receiver of the other type fails its cast with
     * ClassCastException, so index 11 must be given an Editor and every other index a
     * SharedPreferences.
     */
    override fun invoke(receiver: Any?): Any? {
        return when (index) {
            0 -> readStringPref(receiver as SharedPreferences)
            1 -> readStringPref(receiver as SharedPreferences)
            2 -> readStringPref(receiver as SharedPreferences)
            3 -> readStringPref(receiver as SharedPreferences)
            4 -> readStringPref(receiver as SharedPreferences)
            5 -> readStringPref(receiver as SharedPreferences)
            6 -> readStringPref(receiver as SharedPreferences)
            7 -> readStringPref(receiver as SharedPreferences)
            8 -> {
                val prefs = receiver as SharedPreferences
                // An unset key reads as false.
                prefs.getBoolean("enabled_biometrics", false)
            }
            9 -> {
                val prefs = receiver as SharedPreferences
                // Returns the stored set, or an empty set when the key was never written.
                prefs.getStringSet("tra_failed_partner_registration_ids", emptySet())
            }
            10 -> readStringPref(receiver as SharedPreferences)
            11 -> {
                val editor = receiver as SharedPreferences.Editor
                // apply() queues the removal to disk in the background, and the branch yields Unit
                // because nothing is read.
                editor.remove("firebase_auth_token_expiry").apply()
                Unit
            }
            12 -> readStringPref(receiver as SharedPreferences)
            13 -> readStringPref(receiver as SharedPreferences)
            14 -> readStringPref(receiver as SharedPreferences)
            15 -> readStringPref(receiver as SharedPreferences)
            16 -> readStringPref(receiver as SharedPreferences)
            17 -> readStringPref(receiver as SharedPreferences)
            18 -> readStringPref(receiver as SharedPreferences)
            19 -> readStringPref(receiver as SharedPreferences)
            20 -> readStringPref(receiver as SharedPreferences)
            21 -> readStringPref(receiver as SharedPreferences)
            22 -> readStringPref(receiver as SharedPreferences)
            // Indices 23 to 25 hold Int values, and readIntPref maps them to day, month and year.
            23 -> readIntPref(receiver as SharedPreferences)
            24 -> readIntPref(receiver as SharedPreferences)
            25 -> readIntPref(receiver as SharedPreferences)
            26 -> readStringPref(receiver as SharedPreferences)
            27 -> readStringPref(receiver as SharedPreferences)
            28 -> readStringPref(receiver as SharedPreferences)
            else -> readStringPref(receiver as SharedPreferences)
        }
    }

    /**
     * Reads the String preference that belongs to this handler's index.
     */
    fun readStringPref(prefs: SharedPreferences): String? {
        // Keys with a null default, such as device_id or email_to_sign_in_with, return null when
        // unset, and the rest return an empty string. Any index without a branch, including 29 and
        // any other number reaching invoke's else, reads frankie_postcode. For example,
        // PreferenceReader(13) reads frankie_country and gives "" if it was never written.
        return when (index) {
            0 -> prefs.getString("debug_bank_details", null)
            1 -> prefs.getString("appsflyer_partner_registration_id", null)
            2 -> prefs.getString("device_id", null)
            3 -> prefs.getString("email", "")
            4 -> prefs.getString("email_to_sign_in_with", null)
            5 -> prefs.getString("company_name", "")
            6 -> prefs.getString("industry", "")
            7 -> prefs.getString("employment_type", "")
            10 -> prefs.getString("firebase_auth_token", "")
            12 -> prefs.getString("first_name", "")
            13 -> prefs.getString("frankie_country", "")
            14 -> prefs.getString("frankie_dob", "")
            15 -> prefs.getString("frankie_given_name", "")
            16 -> prefs.getString("frankie_licence_card_number", "")
            17 -> prefs.getString("frankie_licence_id_expiry", "")
            18 -> prefs.getString("frankie_licence_id_number", "")
            19 -> prefs.getString("frankie_licence_code_state", "")
            20 -> prefs.getString("frankie_medicare_color", "")
            21 -> prefs.getString("frankie_medicare_id_number", "")
            22 -> prefs.getString("frankie_medicare_position", "")
            26 -> prefs.getString("frankie_middle_name", "")
            27 -> prefs.getString("frankie_passport_country", "")
            28 -> prefs.getString("frankie_passport_id_number", "")
            else -> prefs.getString("frankie_postcode", "")
        }
    }

    /**
     * Reads an Int with default 0, so an unset date part reads as 0. Index 23 gives the day, 24
     * the month, and every other index the year.
     */
    fun readIntPref(prefs: SharedPreferences): Int {
        return when (index) {
            23 -> prefs.getInt("frankie_medicare_valid_day", 0)
            24 -> prefs.getInt("frankie_medicare_valid_month", 0)
            else -> prefs.getInt("frankie_medicare_valid_year", 0)
        }
    }

    /**
     * invoke keeps no state, so each shared instance can be reused by any caller. The numbering
     * matches invoke, not PreferenceStringWriter, whose indices name different keys.
     */
    companion object {
        val emailKey: PreferenceReader = PreferenceReader(3)
        val emailToSignInKey: PreferenceReader = PreferenceReader(4)
        val companyNameKey: PreferenceReader = PreferenceReader(5)
        val industryKey: PreferenceReader = PreferenceReader(6)
        val employmentTypeKey: PreferenceReader = PreferenceReader(7)
        val deviceIdKey: PreferenceReader = PreferenceReader(2)
        val traFailedIdsKey: PreferenceReader = PreferenceReader(9)
        val firebaseAuthTokenKey: PreferenceReader = PreferenceReader(10)
        val firstNameKey: PreferenceReader = PreferenceReader(12)
        val frankieCountryKey: PreferenceReader = PreferenceReader(13)
        val frankieDobKey: PreferenceReader = PreferenceReader(14)
        val frankieGivenNameKey: PreferenceReader = PreferenceReader(15)
        val frankieLicenceCardNumberKey: PreferenceReader = PreferenceReader(16)
        val frankieLicenceIdExpiryKey: PreferenceReader = PreferenceReader(17)
        val frankieLicenceIdNumberKey: PreferenceReader = PreferenceReader(18)
        val frankieLicenceCodeStateKey: PreferenceReader = PreferenceReader(19)
        val frankieMedicareColorKey: PreferenceReader = PreferenceReader(20)
        val frankieMedicareIdNumberKey: PreferenceReader = PreferenceReader(21)
        val frankieMedicarePositionKey: PreferenceReader = PreferenceReader(22)
        val frankieMiddleNameKey: PreferenceReader = PreferenceReader(26)
        val frankiePassportCountryKey: PreferenceReader = PreferenceReader(27)
        val frankiePassportIdNumberKey: PreferenceReader = PreferenceReader(28)
        /**
         * Index 29 has no branch of its own in invoke or readStringPref, so both else branches
         * route it to frankie_postcode.
         */
        val frankiePostcodeKey: PreferenceReader = PreferenceReader(29)
        val debugBankDetailsKey: PreferenceReader = PreferenceReader(0)
        val partnerRegistrationIdKey: PreferenceReader = PreferenceReader(1)
        val biometricsEnabledKey: PreferenceReader = PreferenceReader(8)
        /**
         * Invoking this instance removes firebase_auth_token_expiry through an Editor. It does not
         * read that key.
         */
        val firebaseAuthTokenExpiryKey: PreferenceReader = PreferenceReader(11)
        val frankieMedicareValidDayKey: PreferenceReader = PreferenceReader(23)
        val frankieMedicareValidMonthKey: PreferenceReader = PreferenceReader(24)
        val frankieMedicareValidYearKey: PreferenceReader = PreferenceReader(25)
    }
}
