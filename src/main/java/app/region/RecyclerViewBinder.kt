package app.region

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.session.UserRepositoryImpl

/**
 * Puts a list together (written from its callers): the layout manager given, or a vertical
 * linear one, then the adapter.
 */
object RecyclerViewBinder {
    @JvmStatic
    fun setup(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager?) {
        recyclerView.layoutManager = layoutManager ?: LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /** The banking details' fetch as the startup's processor calls it (BankingDetailsProcessor). */
    suspend fun fetchBankingDetails(repository: UserRepositoryImpl, forceRefresh: Boolean, syncDebounceTimeMilli: Long) =
        repository.execute(forceRefresh, syncDebounceTimeMilli)
}
