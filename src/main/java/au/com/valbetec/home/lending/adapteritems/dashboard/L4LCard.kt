/*
 * Declares a Review loan status, nested under L4LCard.State, that holds the time left as an
 * interval.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import app.lending.LoanStatus
import app.datetime.Interval as ScreenDelayTargeting

class L4LCard {
    interface State {
        data class Review(
            val timeLeft: ScreenDelayTargeting,
        ) : LoanStatus
    }
}
