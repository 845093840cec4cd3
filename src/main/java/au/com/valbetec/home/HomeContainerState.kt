package au.com.valbetec.home

import au.com.valbetec.arch.deeplink.DeepLinkDestination
import au.com.valbetec.arch.state.ErrorInstruction
import app.state.BaseState
import app.state.ErrorState

/**
 * Defaults: no bank connected, the CASH_OUT tab selected, no deep link and no error. A null
 * bottomNavFixedColor uses the default colour.
 */
data class HomeContainerState(
    val isBankConnected: Boolean = false,
    val isConnectingToBank: Boolean = false,
    val bottomNavFixedColor: Int? = null,
    val selectedTab: SelectedTab = SelectedTab.CASH_OUT,
    val landingDeepLinkDestination: DeepLinkDestination = DeepLinkDestination.NONE,
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    // HomeViewModel's: the budgeting call to action and its tooltip, the red dot, the insight and
    // profile tabs shown, the budget categories chosen (null: none yet).
    val displayBudgetingCta: Boolean = true,
    val budgetingTooltip: Boolean = true,
    val redDotNotification: Boolean = false,
    val displayInsight: Boolean = false,
    val displayProfileTab: Boolean = false,
    val selectedCategories: List<String>? = null,
) : BaseState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction
}

/** The red dot cleared. */
const val noRedDotNotification = false
