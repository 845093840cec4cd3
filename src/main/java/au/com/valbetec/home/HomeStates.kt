package au.com.valbetec.home

import androidx.navigation.NavDirections
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.callback.ConfigStore
import app.settings.DeepLinkHandler
import au.com.valbetec.arch.deeplink.DeepLinkDestination
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.user.UserBankingDetails
import au.com.valbetec.network.services.InsightService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import repository.UserBankingRepository

// HomeViewModel's state holders (HomeDefinitions registers them), written from its calls and those
// of its coroutines (DeepLinkRoutingCoroutine, OblaViaCheckCoroutine).

/** The bottom bar's tabs, under the name HomeViewModel gives them. */
typealias NavigationTabItem = SelectedTab

/** The remote configuration, which HomeViewModel reads the bank-linking nudge's flag from. */
typealias ProfileState = ConfigStore

internal fun NavDirections.toNavInstruction() = NavInstruction.To(this)

/** Home's tracking, and whether the dashboard's bank-linking nudge was shown in this run. */
class AnalyticsTracker(private val sink: TrackingSink) {
    var displayedDashboardOblaViaNudge = false

    fun trackInsightBudgetingClick(bankSynced: Boolean) = track("insight_budgeting_click", mapOf("bank_synced" to bankSynced))

    fun trackInsightPageYourSpendingClick() = track("insight_your_spending_click", mapOf())

    private fun track(name: String, properties: Map<String, Any>) =
        sink.trackElement(object : TrackingPayload(name, properties.toMutableMap()) {})
}

/**
 * The spending insights home reads: the user's purchases (the spent transactions of
 * GET /v1/Spending/transactions; the budgeting tooltip shows until its tap dismisses it in the home
 * state); and the deep link the app was opened with (AppsFlyer's, as DeepLinkHandler keeps it; null: none).
 */
class InsightSpendingState(private val insightService: InsightService, private val deepLinks: DeepLinkHandler) {
    class Insights(val numberOfPurchases: Int, val showBudgetingTooltip: Boolean = true)

    val destination: DeepLinkDestination? get() = deepLinks.destination

    /** Null when the insights can't be read. */
    suspend fun loadInsights(): Insights? = runCatching { insightService.getTransactions() }.getOrNull()?.let { days ->
        Insights(days.sumOf { day -> day.transactions.orEmpty().count { it.amount < 0 } })
    }
}

/** The user's bank consent, as the backend reports it with the bank link (GET /v1/Users/actions). */
class CdrConsentState(private val repository: UserBankingRepository) {
    /** A bank is linked and its consent lets its data be read. */
    fun isBankSynced(): Flow<Boolean> = flow { emit(refreshConsent().hasActiveBankConnection()) }

    suspend fun refreshConsent() = repository.fetchUserBankingDetails(30000L)

    suspend fun markConsentStatus() {
        refreshConsent()
    }
}

/** The bank sync's state: the bank link the backend last reported, live. */
class BankSyncState(private val repository: UserBankingRepository) {
    class Payload<T>(private val value: T) {
        fun currentPayload(): T = value
    }

    class BankSync(val bankLinkedInfo: UserBankingDetails)

    /** Whether a bank is linked, as the backend's last answer in this run said (null before one). */
    val isBankLinkedLive: StateFlow<Payload<Boolean>?> = repository.lastRead
        .map { read -> read?.let { Payload(it.isBankConnected) } }
        .stateIn(CoroutineScope(Dispatchers.Unconfined), SharingStarted.Eagerly, null)

    fun currentPayload(): BankSync? = repository.currentPayload()?.let(::BankSync)
}

/** A bank is linked and its consent doesn't block its features. */
fun UserBankingDetails.hasActiveBankConnection() = isBankConnected && !consentStatus.shouldSoftBlockFeatures()

fun UserBankingDetails.hasInstitution() = linkedInstitutionId.isNotEmpty()
