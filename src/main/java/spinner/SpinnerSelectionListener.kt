/*
 * Forwards each spinner selection, read from the adapter as a String, into a producer channel
 * through AccessibilityHelper.sendSafely.
 */
package spinner

import android.view.View
import android.widget.AdapterView
import kotlinx.coroutines.channels.ProducerScope
import util.AccessibilityHelper

class SpinnerSelectionListener(private val presenter: ProducerScope<Any?>) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Once the channel is closed for send, selections are dropped.
        if (presenter.isClosedForSend) {
            return
        } else {
            // Adapter items must be Strings, or this cast throws.
            val selectedValue = parent.getItemAtPosition(position) as String
            AccessibilityHelper.sendSafely(presenter, selectedValue)
        }
    }

    /**
     * Clearing the selection sends nothing.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
