/*
 * Inbox row value that compares and hashes on all seven fields.
 */
package app.inbox

internal class InboxEntity(
    val campaignId: String,
    val tag: String,
    val receivedTime: Long,
    val expiry: Long,
    val payload: String
) {
    /**
     * entryId is fixed at -1 and clicked at 0 for every instance, so in practice equality depends
     * on the five constructor fields.
     */
    val entryId: Long = -1

    val clicked: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals a plain InboxEntity.
        if (javaClass != other?.javaClass) return false

        other as InboxEntity

        if (entryId != other.entryId) return false
        if (campaignId != other.campaignId) return false
        if (clicked != other.clicked) return false
        if (tag != other.tag) return false
        if (receivedTime != other.receivedTime) return false
        if (expiry != other.expiry) return false
        if (payload != other.payload) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = entryId.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + clicked
        result = 31 * result + tag.hashCode()
        result = 31 * result + receivedTime.hashCode()
        result = 31 * result + expiry.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "InboxEntity(id=$entryId, campaignId=$campaignId, isClicked=$clicked, tag=$tag, receivedTime=$receivedTime, expiry=$expiry, payload=${payload})"
    }

}
