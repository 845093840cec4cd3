package datastore

import androidx.datastore.preferences.core.Preferences

/** The values read from a preferences DataStore (the DataStore library's). */
typealias StoredValues = Preferences
