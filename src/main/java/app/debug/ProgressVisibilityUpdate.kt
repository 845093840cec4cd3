/*
 * Sets the visibility of the progress text and bar from the login stage's enum ordinal, then
 * always sets the stage's string, even while the text is hidden.
 */
package app.debug

import android.view.View
import au.com.valbetec.debug.view.DebugViewModelLoginStage
import databinding.KycSetupBindingBase

internal suspend fun progressVisibilityUpdate(it: DebugViewModelLoginStage, n: KycSetupBindingBase) {
    // Ordinal 0 shows text only, 1 hides both, and any later stage shows both; reordering the enum
    // constants changes this mapping.
    when (it.ordinal) {
        1 -> {
            n.progressText.visibility = View.GONE
            n.progressBar.visibility = View.GONE
        }
        0 -> {
            n.progressText.visibility = View.VISIBLE
            n.progressBar.visibility = View.GONE
        }
        else -> {
            n.progressText.visibility = View.VISIBLE
            n.progressBar.visibility = View.VISIBLE
        }
    }
    n.progressText.setText(it.stringResId)
}
