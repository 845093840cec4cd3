package prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** A preferences DataStore (the DataStore library's). */
typealias PreferenceStore = DataStore<Preferences>
