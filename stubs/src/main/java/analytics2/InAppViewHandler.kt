// Stand-in for the engagement SDK's in-app view handler (MoEngage, not served by the registry), under the
// name app/action/CallbackRunnable uses: no in-app campaign is shown here, so actions are only recorded.
package analytics2

import app.settings2.ActionEvent

class InAppViewHandler {
    val actions = mutableListOf<ActionEvent>()

    fun onAction(action: ActionEvent) {
        actions.add(action)
    }
}
