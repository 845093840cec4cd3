/*
 * Formats, only when invoked, why an action was refused for a campaign, as text that starts with
 * the handler's tag and ends with the campaign id. The indices cover checks on the action's type,
 * on finding a view, and on that view being a rating widget.
 */
package app.handlers2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import campaign.CampaignPayload

// Log message supplier for rejected actions; index picks the message.
class InAppConditionMessage( val handler: InAppActionHandler, val campaign: CampaignPayload, val index: Int) : Lambda<String>(0), Function0<String>{

    /**
     * Index 8 and any other unmatched value, negatives included, fall to the last branch, so a new
     * message needs its own case before that branch.
     */
    override fun invoke() = when(index){

            0 ->  handler.tag + " conditionAction() : Not a valid condition action, ${campaign.id()}"

            1 ->  handler.tag + " conditionAction() : Did not find view with id, ${campaign.id()}"

            2 ->  handler.tag + " conditionAction() : Given view is not a rating widget, ${campaign.id()}"

            3 ->  handler.tag + " customAction() : Not a custom Action, ${campaign.id()}"

            4 ->  handler.tag + " navigateAction() : Not a navigation action, ${campaign.id()}"

            5 ->  handler.tag + " navigateToNotificationSettingsAction() : Not a NavigateToSettingsAction, ${campaign.id()}"

            6 ->  handler.tag + " requestNotificationPermissionAction() : Not a RequestNotificationAction, ${campaign.id()}"

            7 ->  handler.tag + " userInputAction() : Not a valid user input action, ${campaign.id()}"

            else ->   handler.tag + " userInputAction() : given view is not rating, aborting, ${campaign.id()}"
        }
}
