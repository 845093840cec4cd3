/*
 * When invoked, produces a trackEvent() log line prefixed with the owner's tag that lists every
 * captured argument; the string is built only at invocation.
 */
package analytics2

class TrackEventLogLambda(
    val owner: EventDelayTargetingImpl,
    val eventName: String,
    val generalAttrJson: String,
    val locationAttrJson: String,
    val dateAttrJson: String,
    val isNonInteractive: Boolean,
    val shouldAttachCampaignMeta: Boolean
) : Function0<Any> {
    override fun invoke(): Any = "${owner.tag} trackEvent() : eventName: $eventName, " +
            "generalAttrJson: $generalAttrJson, locationAttrJson: $locationAttrJson, " +
            "dateAttrJson: $dateAttrJson, isNonInteractive: $isNonInteractive, " +
            "shouldAttachCampaignMeta: $shouldAttachCampaignMeta"
}
