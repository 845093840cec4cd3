package analytics

import android.view.View
import app.bank.linking.TypedIdentifiable
import app.state.Phase
import au.com.valbetec.R

/** The screen a fragment reports (the bank-linking screens' name for the base's screen type). */
typealias ScreenName = TypedIdentifiable

/**
 * The bank-linking screens' loading targets (ViewLoadingConfig's mappers, written from the CDR
 * disclaimer, their one caller in the build): while a request of the screen runs, its progress bar shows.
 */
object TrackingTarget {
    val BUTTON_CONNECT_TARGET_ONE: (Any) -> Int = { if (it == Phase.LOADING) R.id.progress_bar else View.NO_ID }

    /** The bank log-in's spinner. */
    val BUTTON_CONNECT_TARGET_CREDENTIAL: (Any) -> Int = { if (it == Phase.LOADING) R.id.progress_circle else View.NO_ID }

    /** The blocker page's connect buttons (OblaViaLambda's ids 9 and 10: the button whatever loads). */
    val BUTTON_CONNECT_TARGET: (Any) -> Int = { R.id.button_connect }
    val BUTTON_CONNECT_TARGET_ALT: (Any) -> Int = { R.id.button_connect_2 }
}
