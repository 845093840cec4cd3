/*
 * Reduces a dashboard state into a copy that holds a fresh load result. The copy takes the loading
 * flag, overview, overdue detail, item list, grouped overdue settings, two activity lists, a
 * number and a decline read from shared refs, and eligibility items. All other components carry
 * over from the incoming state, so the result differs only in those fields.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.Decline
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.data.lending.OverdueDetailResponse
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.Product
import items.LendingDashboardItem
import kotlin.jvm.internal.Ref

class UpdateStateFunction(
    val isLoading: Boolean,
    val lendingOverview: LendingOverviewResponse?,
    val overdueDetail: OverdueDetailResponse?,
    val list: List<LendingDashboardItem>?,
    val groupedOverdueMap: MutableMap<Product, ProductCashOutSetting>,
    val secondaryList: List<ActivitiesItem>?,
    val extraList: List<ActivitiesItem>?,
    val numberRef: Ref.ObjectRef<Int?>,
    val declineRef: Ref.ObjectRef<Decline?>,
    val items: List<EligibilityScreenContent>
) : Function1<LendingDashboardState, LendingDashboardState> {

    /**
     * The refs are read when the reducer runs, not when it is built, so the latest values written
     * to numberRef and declineRef are the ones copied.
     */
    override fun invoke(state: LendingDashboardState): LendingDashboardState {
        val out = state;
        // Fields not replaced keep the current state's values.
        val updated = out.copy(isLoading, lendingOverview, overdueDetail, list, groupedOverdueMap, out.component6(),
                secondaryList, extraList, numberRef.element, out.component10(), out.component11(), out.component12(),
                out.component13(), out.component14(), out.component15(), declineRef.element, out.component17(),
                out.component18(), out.component19(), out.component20(), items, out.component22(), out.component23(),
                out.component24(), out.component25(), out.component26());
        return updated;
    }
}
