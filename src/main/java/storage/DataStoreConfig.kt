package storage

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** What a preferences DataStore does with a corrupt file (the DataStore library's handler). */
typealias DataStoreConfig = ReplaceFileCorruptionHandler<Preferences>
