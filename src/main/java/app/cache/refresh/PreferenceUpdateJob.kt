package app.cache.refresh

import app.databinding2.WebContentBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreferenceUpdateJob(
    private val enabled: Boolean,
    private val prefs: WebContentBaseBinding
) {
    /**
     * Returns only after PreferenceApplyJob completes on Main, so callers can await it.
     */
    suspend operator fun invoke() {
        // The binding is touched on the main thread only.
        withContext(Dispatchers.Main) {
            PreferenceApplyJob(enabled, prefs)()
        }
    }
}
