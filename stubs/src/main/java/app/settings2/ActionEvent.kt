// Stand-in for the engagement SDK's in-app action (MoEngage, not served by the registry), under the name
// app/action/CallbackRunnable builds it by.
package app.settings2

import dr.ActionType

class ActionEvent(val actionType: ActionType)
