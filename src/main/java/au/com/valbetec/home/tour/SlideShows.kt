package au.com.valbetec.home.tour

import app.bank.linking.Identifiable

/**
 * The feature tours; the identifier is the tour's argument to the tour screen
 * (`HomeNavDirections.toMainTour`), which `SlideShowNavigator` maps back.
 */
enum class SlideShows(override val identifier: String) : Identifiable {
    LANDING("landing"),
    CASH_OUT("cash_out"),
    CASH_OUT_UPDATED("cash_out_updated"),
    BUDGETING("budgeting"),
    BUDGETING_UPDATED("budgeting_updated"),
}
