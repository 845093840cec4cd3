package app.bank.linking

import au.com.valbetec.R
import app.logging.LogTrees
import com.airbnb.lottie.LottieAnimationView

/**
 * The bank-linking screens' loading targets (written from the request-a-bank screen, its one caller in
 * the build): the screen's progress blocker shows while a request of the screen runs.
 */
object ComponentDefaults {
    val BUTTON_PROGRESS_BLOCKER_TARGET: (Any) -> Int = { R.id.progress_blocker }

    /** The consent page's spinner shows while a request of the screen runs. */
    val DIALOG_ERROR_ACTION: (Any) -> Int = { R.id.progress_circle }

    /** The waiting room's animations: one that fails to load is logged, not thrown. */
    val LOTTIE_SETUP: (LottieAnimationView) -> Unit = { view -> view.setFailureListener { LogTrees.logError(it) } }
}
