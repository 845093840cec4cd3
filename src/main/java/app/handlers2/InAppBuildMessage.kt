/*
 * Turns a campaign into a log line only when invoked, putting the owner's tag in front and
 * embedding the campaign id, which is fetched again on every call.
 */
package app.handlers2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import campaign.CampaignPayload

// Log message supplier for showing a campaign; index picks the message.
class InAppBuildMessage(val owner : PlatformHandler, val campaign:CampaignPayload, val index: Int) : Lambda<String>(0), Function0<String> {
    /**
     * Indices other than 0 and 1 give the show-attempt text.
     */
    override fun invoke()=  when(index){

        0 -> owner.tag + " buildAndShowInApp() : Could not create view for in-app campaign ${campaign.id()},reason: Activity is null."

        1 -> owner.tag + " canShowInApp(): Another campaign visible," +
                "cannot show campaign ${campaign.id()}"

        else -> owner.tag + " showInApp() : Will try to show in-app. Campaign id: ${campaign.id()}"
    }

}
