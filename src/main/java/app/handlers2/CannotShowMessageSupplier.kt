/*
 * Builds a log line saying why a campaign fails a display-eligibility check, choosing the reason
 * by messageIndex. The campaign's tag and the meta's campaignId are joined into one fixed prefix,
 * and only the trailing reason differs between indices. As a Function0<String>, an instance can be
 * handed to a logger so the string is built only when invoked.
 */
package app.handlers2

import app.action.ActionHandler
import app.model.CampaignMeta
import kotlin.jvm.functions.Function0

/**
 * Supplies a message explaining why a campaign cannot be shown.
 */
class CannotShowMessageSupplier(
    val campaign: ActionHandler,
    val campaignMeta: CampaignMeta,
    val messageIndex: Int
) : Function0<String> {

    /**
     * Delegates to message(), so the string is concatenated on every call and never cached.
     */
    override fun invoke(): String = message()

    /**
     * Indices 0 to 5 each map to one named reason; any other value, negative included, falls to
     * the global delay reason. For example, index 3 ends with "reason: minimum delay between same
     * campaign".
     */
    fun message(): String = when (messageIndex) {
        0 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: cannot show in-app on this screen"
        1 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: current contextList not as"
        2 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + "reason: already shown max times"
        3 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: minimum delay between same campaign"
        4 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: The App already has Notification permission."
        5 -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: in-app blocked on screen."
        else -> campaign.tag + " isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignMeta.campaignId + " reason: global delay failure"
    }
}
