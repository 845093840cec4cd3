/*
 * Reads a state from the local value under FocusKeys.stateKey and enables the observer scope
 * unless that state's mode is 1; any other mode enables it.
 */
package app.ui;

import app.dispatch2.StateNode;
import app.focus.FocusKeys;
import app.modifier.ModifierNode;
import app.observe.LayoutObserver;
import app.observe.ObserverScope;
import app.state.StateHolder;
import app.state.StateValue;
import app.theme.ThemeColors;

public final class StateBasedNode extends ModifierNode implements StateNode, LayoutObserver {

    @Override
    public void onObserve(ObserverScope scope) {
        scope.setEnabled(!(((StateValue) ((StateHolder) ThemeColors.localValue(this, FocusKeys.stateKey)).state.getValue()).mode == 1));
    }
}
