/*
 * Hides the card view, keeping its layout space, while the session is ready, and shows it
 * otherwise.
 */
package app.payid.copy

import android.view.View
import app.databinding2.ConfirmationBindingBase
import app.state.Session

class CardVisibilityUpdater(val state : Session, val binding: ConfirmationBindingBase) {
    fun update() {
        binding.cardView.visibility =
                if (state.isReady) View.INVISIBLE else View.VISIBLE
    }
}
