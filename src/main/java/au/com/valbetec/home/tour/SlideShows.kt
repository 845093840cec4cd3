package au.com.valbetec.home.tour

import app.bank.linking.Identifiable
import au.com.valbetec.R
import au.com.valbetec.data.user.OnBoardingJourneyRequest.EventName
import au.com.valbetec.tracking.Screens

/**
 * The feature tours; the identifier is the tour's argument to the tour screen
 * (`HomeNavDirections.toMainTour`), which `SlideShowNavigator` maps back. Each tour's slides (a
 * placeholder picture each), its button's label, whether it can be closed, the theme colour behind
 * it, the button's name when tracked and the onboarding step it reports once done.
 */
enum class SlideShows(
    override val identifier: String,
    val content: List<SlideShowContent>,
    val eventName: EventName,
    val actionLabel: CharSequence = "Get started",
    val hasCloseButton: Boolean = true,
    val backgroundColorAttr: Int = android.R.attr.colorBackground,
) : Identifiable {
    LANDING("landing", slides(Screens.INSIGHT_SLIDESHOW_1, Screens.INSIGHT_SLIDESHOW_2, Screens.INSIGHT_SLIDESHOW_3), EventName.INSIGHTS),
    CASH_OUT("cash_out", slides(Screens.CASHOUT_SLIDESHOW_1, Screens.CASHOUT_SLIDESHOW_2, Screens.CASHOUT_SLIDESHOW_3), EventName.CASH_OUT),
    CASH_OUT_UPDATED("cash_out_updated", CASH_OUT.content, EventName.CASH_OUT),
    BUDGETING("budgeting", slides(Screens.BUDGETING_SLIDESHOW_1, Screens.BUDGETING_SLIDESHOW_2, Screens.BUDGETING_SLIDESHOW_3), EventName.BUDGET),
    BUDGETING_UPDATED("budgeting_updated", BUDGETING.content, EventName.BUDGET);

    /** The tour's button, tracked under the tour's name. */
    val buttonName: Identifiable get() = this
}

private fun slides(vararg screens: Screens) = screens.map { SlideShowContent(it, R.drawable.tour_slide) }
