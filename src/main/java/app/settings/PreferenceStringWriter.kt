/*
 * Stores one String under a key chosen by the integer index given at construction, and is meant to
 * run as a SharedPreferences.Editor block. invoke passes the editor, a fixed label string, the key
 * and the value unchanged to MiscUtils.putStringPref, and any commit happens there or in the
 * caller. Indices 0 to 28 each name a distinct key, and every other index writes
 * frankie_street_name. The numbering is independent of PreferenceReader's: writer index 0 is
 * firebase_auth_token, which the reader reads at index 10.
 */
package app.settings

import android.content.SharedPreferences
import media.MiscUtils

/**
 * Writes a String preference in a handleWrite block; the key is chosen by index.
 */
class PreferenceStringWriter(val value: String, val index: Int) : (SharedPreferences.Editor) -> Unit {
    /**
     * Example: PreferenceStringWriter("2000", 16) writes "2000" under frankie_postcode, the key
     * that PreferenceReader.frankiePostcodeKey reads back.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        when (index) {
            0 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "firebase_auth_token", value)
            1 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "first_name", value)
            2 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_country", value)
            3 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_dob", value)
            4 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_given_name", value)
            5 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_licence_card_number", value)
            6 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_licence_id_expiry", value)
            7 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_licence_id_number", value)
            // frankie_licence_state here and frankie_licence_code_state at index 9 are separate
            // keys. PreferenceReader reads only the latter, at its index 19.
            8 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_licence_state", value)
            9 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_licence_code_state", value)
            10 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_medicare_color", value)
            11 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_medicare_id_number", value)
            12 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_medicare_position", value)
            13 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_middle_name", value)
            14 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_passport_country", value)
            15 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_passport_id_number", value)
            16 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_postcode", value)
            // Indices 17 to 25 write the frankie_previous_* keys, and PreferenceReader has no
            // index for any of them.
            17 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_country", value)
            18 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_postcode", value)
            19 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_state", value)
            20 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_state_code", value)
            21 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_street_name", value)
            22 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_street_number", value)
            23 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_street_type", value)
            24 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_suburb", value)
            25 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_previous_unit_number", value)
            // frankie_show_middle_name is stored as a String, not a Boolean, so it has to be read
            // back with getString.
            26 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_show_middle_name", value)
            27 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_state", value)
            28 -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_state_code", value)
            else -> MiscUtils.putStringPref(editor, "\$this\$handleWrite", "frankie_street_name", value)
        }
    }
}
