/*
 * Forwards each checked-button id of a RadioGroup into a producer channel as a boxed Integer.
 * Changes are dropped once the channel is closed for send.
 */
package app.binding;

import android.widget.RadioGroup;

import kotlinx.coroutines.channels.ProducerScope;

import util.AccessibilityHelper;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProducerScope target;

    public RadioCheckedListener(ProducerScope target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!target.isClosedForSend()) {
            AccessibilityHelper.sendSafely(target, Integer.valueOf(checkedId));
        }
    }
}
