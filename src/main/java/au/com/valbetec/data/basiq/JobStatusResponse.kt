/*
 * Maps a job status payload onto ActionResponse. errorTitle and errorDetail fill title and detail,
 * and step and stepStatus are read as BankStatusType.
 */
package au.com.valbetec.data.basiq

import action.ActionResponse
import au.com.valbetec.utils.enums.BankStatusType
import com.google.gson.annotations.SerializedName

data class JobStatusResponse(
    @SerializedName("institutionId")
    val institutionId: String,
    @SerializedName("step")
    val step: BankStatusType,
    @SerializedName("stepStatus")
    val stepStatus: BankStatusType,
    @SerializedName("error")
    val error: String,
    @SerializedName("errorTitle")
    override val title: String,
    @SerializedName("errorDetail")
    override val detail: String,
    @SerializedName("showClose")
    val showClose: Boolean,
    @SerializedName("showReconnect")
    override val showReconnect: Boolean,
    @SerializedName("showChatWithUs")
    override val showChatWithUs: Boolean,
    @SerializedName("actionRequiredGuidelines")
    override val actionRequiredGuidelines: List<String>?,
): ActionResponse 
{
	// The payload has no link key, so link is computed as null on every read rather than stored,
	// and it stays out of equals and copy.
	override val link: String?
		get() = null
}
