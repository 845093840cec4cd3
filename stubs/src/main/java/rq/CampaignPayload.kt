// Stand-in for the engagement SDK's in-app campaign payload (MoEngage, not served by the registry); its
// callers read the campaign id.
package rq

open class CampaignPayload(val campaignId: String)
