/*
 * Drives the home container by reading bank-link and spending data into the container state and
 * turning taps into navigation instructions on the injected dispatcher. Most entry points first
 * change state through dispatch, such as clearing the red dot or tooltip or picking a tab, and
 * then navigate. Insights open directly only when bank consent is synced or the banking payload
 * has an institution. Otherwise the bank-linking flow opens as a modal. The budgeting path, when
 * not synced, instead checks consent through the banking repository before choosing a page.
 */
package au.com.valbetec.home

import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.eligibility.overview.Product
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.navigation.NavigationDispatcher
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import repository.UserBankingRepository
import app.state2.BaseViewModel

class HomeViewModel(state: HomeContainerState) :
    HomeContainerViewModel(state) {

    /**
     * Koin's inject resolves each dependency lazily, on first access rather than at construction.
     */
    val userBankingRepository by inject<UserBankingRepository>()
    internal val analyticsTracker by inject<AnalyticsTracker>()
    internal val navigator by inject<NavigationDispatcher>()
    internal val spendingState by inject<InsightSpendingState>()
    internal val profileState by inject<ProfileState>()
    internal val consentState by inject<CdrConsentState>()
    /**
     * The "bank_sync" qualifier picks the named BankSyncState binding rather than the default one.
     */
    private val bankSyncState by inject<BankSyncState>(named("bank_sync"))

    /**
     * Bank status prefers the live bank-link payload, then the cached bankLinkedInfo, else false.
     * With no insights, the budgeting CTA and tooltip both default to true. The CTA shows only
     * from 6 purchases up, so 5 hides it and 6 shows it. The caller suspends until the state
     * update completes, and gets whether a bank is connected (the tours go on or link one by it).
     */
    suspend fun loadState() = dispatchAsync {
        val bankSync = bankSyncState.isBankLinkedLive.value?.currentPayload()
        val bankConnected = bankSyncState.currentPayload()?.bankLinkedInfo
        val spendingState = spendingState.loadInsights()
        execute {
            copy(
                isBankConnected = bankSync ?: bankConnected?.hasActiveBankConnection() ?: false,
                displayBudgetingCta = spendingState?.numberOfPurchases?.let { it >= 6 } ?: true,
                budgetingTooltip = spendingState?.showBudgetingTooltip ?: true,
            )
        }
        state.isBankConnected
    }.await()

    /**
     * The container's start check, through the first commit's oblaViaStatusCheck; a failed read counts as
     * no bank, so home still opens (the container's scope has no handler for a failure).
     */
    override suspend fun isBankConnected() = runCatching { oblaViaStatusCheck() }.getOrDefault(false)

    fun startOblaVia(
        userOblaViaIntent: UserOblaViaIntent,
        source: OblaViaSource,
    ) {
        // The red dot is cleared before the modal opens, and the bank-linking flow is always
        // started for the PayAdvance product.
        dispatch { copy(redDotNotification = noRedDotNotification) }
        navigator.dispatch(
            NavInstruction.To(
                HomeContainerFragmentDirections.actionFragmentHomeToNavOblaVia(
                    userOblaViaIntent,
                    source,
                    Product.PayAdvance
                ),
                NavInstruction.TransitionType.MODAL
            )
        )
    }

    fun launchSync() {
        viewModelScope.launch {
            // Only the first emission of the sync flow is used, so this reads the current sync
            // state once rather than observing it.
            val bankSync = consentState.isBankSynced().first()
            analyticsTracker.trackInsightBudgetingClick(bankSync)
            // The tooltip is dismissed on any budgeting tap, before either branch navigates.
            dispatch {
                copy(budgetingTooltip = false)
            }
            // When synced, stored categories open budgeting directly, and null categories send the
            // user to pick some first.
            if (bankSync) {
                state.selectedCategories?.let {
                    navigateToInsightBudgeting(it)
                } ?: navigateToCategorySelection()
            } else {
                // The consent status is marked before the banking check, which can suspend this
                // coroutine for up to 30 seconds.
                consentState.markConsentStatus()
                navigateAfterBankingCheck()
            }
        }
    }

    suspend fun navigateAfterBankingCheck() {
        // waits up to 30 seconds for the banking details
        val userBankingDetails = userBankingRepository.fetchUserBankingDetails(timeoutMillis = 30000L)

        // A consent status that soft-blocks features leads to the consent-revoked blocker for
        // insights; any other status opens insight spending.
        val destination = if (userBankingDetails.consentStatus.shouldSoftBlockFeatures()) {
            GlobalNavDirections.actionGlobalFragmentConsentRevokedBlockerPage(
                DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT
            )
        } else GlobalNavDirections.actionGlobalNavigateToInsightSpending()

        navigator.dispatch(NavInstruction.To(destination, NavInstruction.TransitionType.NONE))
    }

    private fun navigateToInsightBudgeting(categories: List<String>) {
        navigator.dispatch(
            GlobalNavDirections.actionGlobalNavigateToInsightBudgeting(
                categories.toTypedArray()
            ).toNavInstruction()
        )
    }

    private fun navigateToCategorySelection() {
        navigator.dispatch(GlobalNavDirections.actionGlobalNavigateToInsightCategorySelection().toNavInstruction())
    }

    /**
     * Opens the compare-and-save list as a modal over home.
     */
    fun navigateToCompareSaveList() {
        navigator.dispatch(
            NavInstruction.To(
                HomeContainerFragmentDirections.actionFragmentHomeToFragmentCompareSaveList(),
                NavInstruction.TransitionType.MODAL
            )
        )
    }


    /**
     * Records the click, shows the insight and clears the red dot before deciding where insights
     * lead.
     */
    override fun launchReload() {
        viewModelScope.launch {
            analyticsTracker.trackInsightPageYourSpendingClick()
            dispatch {
                copy(
                    displayInsight = true, redDotNotification = noRedDotNotification,
                )
            }

            navigateToInsightSpending()
        }
    }

    private suspend fun navigateToInsightSpending() {
        // The || short-circuits, so the repository is read only when consent is not synced. A null
        // payload compares unequal to true and counts as unconnected.
        val bankConnect =
            consentState.isBankSynced().first() || userBankingRepository.currentPayload()?.hasInstitution() == true
        if (bankConnect)
            navigator.dispatch(GlobalNavDirections.actionGlobalNavigateToInsightSpending().toNavInstruction())
        else
            startOblaVia(UserOblaViaIntent.CheckConsentStatus, OblaViaSource.INSIGHTS)
    }

    override fun navigateToCashOut() {
        // The cash-out tab is selected and the profile tab shown before the splash opens with no
        // transition.
        dispatch { copy(selectedTab = NavigationTabItem.CASH_OUT, displayProfileTab = true) }
        navigator.dispatch(
            NavInstruction.To(
                GlobalNavDirections.actionGlobalNavigateToCashOutSplash(),
                NavInstruction.TransitionType.NONE
            )
        )
    }

    // The tabs, as the bottom bar's listener opens them (app.bridge.MultiRoleAdapter's tab branch).
    override fun openBudget() {
        viewModelScope.launch { runSafely { navigateToBudgeting() } }
    }

    override fun openSpending() {
        viewModelScope.launch { runSafely { navigateToInsight() } }
    }

    fun onCountChanged(count: Int?) {
        // The elvis binds tighter than the comparison, so this is (count ?: 0) > 0. A count of 3
        // keeps the current notification, while null, 0 or a negative count clears it.
        dispatch { copy(redDotNotification = if (count ?: 0 > 0) redDotNotification else noRedDotNotification) }
    }
}
