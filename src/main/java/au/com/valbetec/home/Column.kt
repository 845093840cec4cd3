package au.com.valbetec.home

import android.content.SharedPreferences

/**
 * The preference flag SecuritySetupProcessor writes: HomeStateLambda's flag role (the flag, then its
 * index; 11 is the encrypted-preferences migration flag), which stays out of the build with that file.
 */
internal class Column(private val enabled: Boolean, private val index: Int) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        if (index == 11) editor.putBoolean("has_migrated_to_encrypted_prefs", enabled).apply()
    }
}
