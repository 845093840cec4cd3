/*
 * Holds the Insight screens' state and loads the data each screen needs into it through reduce.
 * Dependencies come from Koin on first use. Construction launches ObserveUserSync, builds the two
 * request flows, then updates the linking timestamp, in that order. onScreenChanged picks the
 * loader for the screen being shown, loadChristmasBanner fills the mibeNo pair that the spending
 * mapper reads, and onCategoryClick records a selection before navigating to its details.
 */
package app.insights

import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.UserDetailFetcher
import app.auth.session.UserRepository
import app.bank.linking.TypedIdentifiable
import app.coroutines.runRequest
import app.navigation.NavigationDispatcher
import app.navigation.NavigationHost
import app.callback.ConfigStore
import app.tasks.TaskState as AsyncRequest
import au.com.valbetec.data.model.PersonName
import app.setup.NavActionId
import app.state.Session
import app.state2.BaseViewModel
import app.text.MibeNoKey
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.network.services.MarketingService
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import au.com.melnorel.flutterutils.IFlutterUtils

class InsightViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    val insightService by inject<InsightService>()

    /**
     * Used only to fetch the landing screen's user name; userRepo injects the same type.
     */
    private val landingService by inject<UserRepository>()

    val categoryRepo by inject<CategoriesRepo>()

    val navigator by inject<NavigationHost>()

    val featureFlags by inject<ConfigStore>()

    private val marketingService by inject<MarketingService>()

    val userRepo by inject<UserRepository>()

    /** The Flutter module's bank sync (the landing's "let's go"). */
    val flutterUtilsDelegate: Lazy<IFlutterUtils> = inject(named("bank_sync"))

    /**
     * Kotlin runs initializers in declaration order, so this launch is issued before stateFlow and
     * sideEffectFlow below are assigned.
     */
    init {
        scope.launch { ObserveUserSync(this@InsightViewModel)() }
    }

    @Suppress("UNCHECKED_CAST")
    val stateFlow = AsyncRequest(InsightModelUpdateAction(this, null) as suspend (Session) -> Unit)

    /**
     * This is the request passed to runAsync when the transactions list loads.
     */
    @Suppress("UNCHECKED_CAST")
    val sideEffectFlow = AsyncRequest(InsightModelRefreshAction(this, null) as suspend (Session) -> Unit)

    /**
     * Runs after both flows above have been assigned.
     */
    init {
        reduce { updateLinkingTimestamp() }
    }

    suspend fun loadChristmasBanner() {
        // Requires the injected ConfigStore to be an AppConfigurationRepositoryImpl; any other
        // type throws ClassCastException here.
        val flags = featureFlags as AppConfigurationRepositoryImpl
        val showBanner = flags.fetchConfiguration(Boolean::class, MibeNoKey.INSTANCE)
        println("showBanner $showBanner")
        val landingEvents = marketingService.getMarketingEvents()

        // Secondary banner once no reindeer is available any more
        val statePrimary = if (landingEvents.isSuccessful) {
            val events = landingEvents.body()
            // True only when a reindeer list exists and each entry is null or not available. An
            // empty list also gives true, because all holds when there is nothing to check. A null
            // body, event or list gives false.
            val allBoxSold = events?.run {
                this@run.xmasEvent?.reindeer?.all { reindeer -> reindeer?.isAvailable != true }
            } ?: false
            // A sold-out event maps to DEFAULT and anything else to INSTANCE; a failed response
            // falls through to the empty state below.
            if (allBoxSold)
                InsightHeaderStatePrimary.DEFAULT
            else if (landingEvents.isSuccessful)
                InsightHeaderStatePrimary.INSTANCE
            else InsightHeaderStateEmpty.INSTANCE
        } else if (landingEvents.isSuccessful)
            InsightHeaderStatePrimary.INSTANCE
        else InsightHeaderStateEmpty.INSTANCE

        // The flag and header state are stored together, so the mapper's banner check and banner
        // type always come from the same load.
        reduce { copy(mibeNo = showBanner to statePrimary) }
    }

    /**
     * Any screen not listed here, null included, throws IllegalArgumentException.
     */
    suspend fun onScreenChanged(screen: TypedIdentifiable?) {
        when (screen) {
            Screens.INSIGHT_LANDING -> {
                val detail = UserDetailFetcher(landingService).fetch()
                // Missing first or last names become empty strings rather than null.
                reduce { copy(name = PersonName(detail?.firstName.orEmpty(), detail?.lastName.orEmpty())) }
            }
            Screens.INSIGHT_SPENDING -> {
                // Overview and notifications go through separate runRequest calls rather than one
                // combined request.
                runRequest { LoadOverviewAction(this@InsightViewModel)() }
                runRequest { FetchNotificationsAction(this@InsightViewModel)() }
            }
            Screens.INSIGHT_CATEGORY_DETAILS -> runRequest { LoadCategoryDetailsAction(this@InsightViewModel)() }
            Screens.INSIGHT_CATEGORIES_LIST -> runRequest { LoadCategoriesListAction(this@InsightViewModel)() }
            Screens.INSIGHT_TRANSACTIONS_LIST -> runRequest {
                // await suspends until the transactions arrive, so the reduce below only runs with
                // a result.
                val transactions = runAsync(sideEffectFlow) { insightService.getTransactions() }.await()
                reduce { copy(transactionsList = transactions) }
            }
            else -> throw IllegalArgumentException("Unsupported screen ${screen?.identifier}")
        }
    }

    fun onCategoryClick(item: CategoriesItem) {
        // The selection is stored before navigation starts, and the last category's details are dropped with it.
        reduce { copy(selectedCategory = item, selectedCategoryDetails = null) }
        (navigator as NavigationDispatcher).navigate(
                NavInstruction.To(NavActionId(R.id.action_global_navigate_to_insight_category_details))
        )
    }

    companion object {
        /** The static form of [loadChristmasBanner] that its resume state (LoadChristmasBannerContinuation) calls. */
        @JvmStatic
        suspend fun loadChristmasBanner(viewModel: InsightViewModel) = viewModel.loadChristmasBanner()
    }

}
