package spinner

import android.view.View
import android.widget.AdapterView
import accessibility.AccessibilityHelper
import events.ChannelSink
import events.EventBus

class SpinnerSelectionListener(private val presenter: ChannelSink) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The sink must also be an EventBus or this cast throws; while it is blocked, selections
        // are dropped.
        if ((presenter as EventBus).isBlocked()) {
            return
        } else {
            // Adapter items are expected to be Strings; any other item type makes this cast throw.
            val selectedValue = parent.getItemAtPosition(position) as String
            AccessibilityHelper.selectValue(presenter, selectedValue)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
