/*
 * Holds the screen state for insights as one immutable data class nested in InsightViewModel. It
 * bundles the user's name, overview, notification, selected category, lists, compare-and-save
 * data, error and loading session. Every field has a default, so State() builds an empty state and
 * copy() can replace single fields. It reports its session and error through the interfaces it
 * implements.
 */
package au.com.valbetec.home.insights

import app.insights.InsightHeaderState
import app.insights.InsightHeaderStateEmpty
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.categories.CategoriesResponse
import au.com.valbetec.data.categories.CategoryDetailsResponse
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.data.categories.DailyTransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.data.dashboard.OverviewResponse
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.insights.CompareSaveInsight
import au.com.valbetec.data.user.AppNotification

/**
 * Acts only as the enclosing scope for State and has no members of its own.
 */
class InsightViewModel {
    /**
     * Nullable fields start as null, but compareSaveList starts as an empty list, so readers must
     * handle null only for the former.
     */
    data class State(
        val name: PersonName = PersonName(""),
        val overviewFetched: Boolean = false,
        val mibeNo: Pair<Boolean, InsightHeaderState> = Pair(false, InsightHeaderStateEmpty.INSTANCE),
        val overview: OverviewResponse? = null,
        val notification: AppNotification? = null,
        val selectedCategory: CategoriesItem? = null,
        val selectedCategoryDetails: CategoryDetailsResponse? = null,
        val categoriesList: CategoriesResponse? = null,
        val transactionsList: List<DailyTransactionsItem>? = null,
        val isCompareSaveBannerEnabled: Boolean = false,
        val compareSaveList: List<CompareSaveItem> = listOf(),
        val compareSaveInsight: CompareSaveInsight? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ): BaseState, ErrorState, ActiveState {
        /**
         * Reports the loading field, whose default is Indeterminate(false).
         */
        override fun getSession(): Session = loading
        /**
         * Reports errorInstruction, which by default wraps null rather than being null itself.
         */
        override fun getError(): ErrorInstruction = errorInstruction
    }
}
