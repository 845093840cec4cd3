/*
 * Produces the log line for one eligibility checkpoint, picked by messageIndex, with the
 * campaign's tag attached. Instances act as Function0<String> suppliers, so the text is only
 * assembled when a logger invokes them.
 */
package app.handlers2

import app.action.ActionHandler
import kotlin.jvm.functions.Function0

/**
 * Creates a message for various evaluation checkpoints.
 */
class EvaluationMessageSupplier(
    val campaign: ActionHandler,
    val messageIndex: Int
) : Function0<String> {
    /**
     * Indices 0 to 7 select fixed texts and any other value yields the expiry-passed text. The tag
     * follows the colon for index 0 but is appended directly after the sentence for the others,
     * for example index 3 gives "...Max count check passed." followed immediately by the tag.
     */
    fun message(): String = when (messageIndex) {
        0 -> " evaluateCondition() : " + campaign.tag
        1 -> " isCampaignEligibleForDisplay() : Show only in screen check has passed" + campaign.tag
        2 -> " isCampaignEligibleForDisplay(): Context check has passed." + campaign.tag
        3 -> " isCampaignEligibleForDisplay(): Max count check passed." + campaign.tag
        4 -> " isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed." + campaign.tag
        5 -> " isCampaignEligibleForDisplay() : InApp Blocked on screen check passed." + campaign.tag
        6 -> " isCampaignEligibleForDisplay() : Global minimum delay check passed." + campaign.tag
        7 -> " isCampaignEligibleForDisplay() : Cannot show campaign: meta.campaignId reason: campaign expired" + campaign.tag
        else -> " isCampaignEligibleForDisplay() : Campaign expiry check passed." + campaign.tag
    }

    /**
     * Rebuilds the string through message() on each invocation.
     */
    override fun invoke(): String = message()
}
