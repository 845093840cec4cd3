package app.settings

import android.content.SharedPreferences

/**
 * Writes a set of partner IDs to SharedPreferences using the key chosen by mode.
 */
class PartnerIdsWriter(val mode: Int, ids: LinkedHashSet<String>) : (SharedPreferences.Editor) -> Unit {
    val ids: Set<String> = ids

    override fun invoke(editor: SharedPreferences.Editor): Unit {
        when (mode) {
            // Only mode 0 writes the activated IDs key. Every other mode, negatives included,
            // writes the failed IDs key.
            0 -> editor.putStringSet("appsflyer_activated_partner_registration_ids", ids).apply()
            else -> editor.putStringSet("tra_failed_partner_registration_ids", ids).apply()
        }
    }
}
