/*
 * Builds the lazy log lines for a state update. Index 0 puts the tag first and adds the state and
 * campaign id. Index 1 reports a campaign that is not self-handled and is being ignored. Any other
 * index gives a generic prefix.
 */
package app.inapp

import app.campaign.ReferredState
import app.state.StateStore
import kotlin.jvm.internal.Lambda

class UpdateStateLogMessage(val updateData: StateStore, val messageIndex: Int) : Lambda<String>(0), () -> String {
    fun message(): String {
        return when (messageIndex) {
            // Null fields print as "null" in the string.
            0 -> (updateData.tag as String?) + " update() : Update State: " + (updateData.state as ReferredState?) + ", Campaign-id:" + (updateData.campaignId as String?)
            1 -> " update() : Expected template type was self-handled. Not a self handled campaign will ignore update." + (updateData.tag as String?)
            else -> " update() : " + (updateData.tag as String?)
        }
    }

    override fun invoke(): String {
        return when (messageIndex) {
            0 -> message()
            1 -> message()
            else -> message()
        }
    }
}
