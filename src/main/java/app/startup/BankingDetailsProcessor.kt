/*
 * Startup step that fetches banking details through the given repository via RecyclerViewBinder,
 * on the IO dispatcher so the fetch runs off the caller's thread.
 */
package app.startup

import app.auth.session.UserRepositoryImpl
import app.region.RecyclerViewBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import appstartup.StartupProcessor

class BankingDetailsProcessor(
    private val bankingDetailsRepository: UserRepositoryImpl
) : StartupProcessor {
    override suspend fun checkStartup() {
        withContext(Dispatchers.IO) {
            RecyclerViewBinder.fetchBankingDetails(bankingDetailsRepository, false, 0L)
        }
    }
}
