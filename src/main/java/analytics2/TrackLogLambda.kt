/*
 * When invoked, returns a trackEvent() line for kind 0 and a trackRating() line otherwise, each
 * followed by the owner's tag.
 */
package analytics2

class TrackLogLambda(
    val owner: EventDelayTargetingImpl,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> " trackEvent() : ${owner.tag}"
        else -> " trackRating() : ${owner.tag}"
    }
}
