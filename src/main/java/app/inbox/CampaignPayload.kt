/*
 * Holds one stored campaign entry whose fields are all read-only once built.
 */
package app.inbox

internal class CampaignPayload {
    val entryId: Long
    val campaignId: String
    val receivedTime: Long
    val payload: String

    /**
     * The two constructors differ only in parameter order; here key becomes campaignId and value
     * becomes payload, so swapping the arguments swaps the fields.
     */
    constructor(
        entryId: Long,
        key: String,
        value: String,
        time: Long
    ) {
        this.entryId = entryId
        this.campaignId = key
        this.payload = value
        this.receivedTime = time
    }

    constructor(
        entryId: Long,
        campaignId: String,
        time: Long,
        payload: String
    ) {
        this.entryId = entryId
        this.campaignId = campaignId
        this.payload = payload
        this.receivedTime = time
    }

}
