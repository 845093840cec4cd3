package screen

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.flow3.DeferredBinder
import au.com.valbetec.R

/**
 * A screen part that makes the toolbar's navigation button a close button (written from its
 * caller, the budget category setup): a tap runs [onClose], then goes back, as the back key does.
 * A layout without a toolbar has no close button.
 */
class CloseButtonBuilder(private val onClose: () -> Unit) : DeferredBinder() {

    override fun onViewCreated(view: View) {
        view.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onClose()
            requireFragment().requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
