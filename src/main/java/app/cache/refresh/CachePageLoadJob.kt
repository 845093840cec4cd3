package app.cache.refresh

import app.databinding2.WebContentBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CachePageLoadJob(
    private val cache: WebContentBaseBinding,
    private val page: Int
) {
    /**
     * Callers may use any dispatcher, because the apply job always runs on Main.
     */
    suspend operator fun invoke() {
        // The binding is touched on the main thread only.
        withContext(Dispatchers.Main) {
            SetProgressCoroutine(cache, page, null).invokeSuspend(Unit)
        }
    }
}
