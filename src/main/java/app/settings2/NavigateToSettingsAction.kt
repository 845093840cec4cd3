/*
 * An in-app action whose only addition is a toString naming its action type.
 */
package app.settings2

import actionmodel.ActionType
import actions.InAppAction

class NavigateToSettingsAction(action: ActionType) : InAppAction(action) {
    override fun toString(): String {
        return "NavigateToSettingsAction{" + "actionType=" + actionType + "}"
    }
}
