/*
 * Forwards a compound button's checked changes into a coroutine producer channel, either as the
 * bare boolean or wrapped in a Pair, depending on mode.
 */
package app.binding;

import android.widget.CompoundButton;

import kotlin.Pair;

import kotlinx.coroutines.channels.ProducerScope;

import util.AccessibilityHelper;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;

    public final ProducerScope target;

    public CheckedChangeListener(ProducerScope target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 sends isChecked as is. Any other mode sends Pair(false, isChecked), so checking
        // the box in mode 1 sends (false, true). Both branches drop the change once the channel is
        // closed for send.
        switch (mode) {
            case 0:
                if (!target.isClosedForSend()) {
                    AccessibilityHelper.sendSafely(target, isChecked);
                }
                break;
            default:
                if (!target.isClosedForSend()) {
                    AccessibilityHelper.sendSafely(target, new Pair<>(false, isChecked));

                }
                break;
        }
    }
}
