package au.com.valbetec.data.basiq

import action.ActionResponse
import au.com.valbetec.utils.enums.BankStatusType
import serialization.JsonFieldName

/**
 * The JSON fields errorTitle and errorDetail become ActionResponse's title and detail.
 */
data class JobStatusResponse(
    @JsonFieldName("institutionId")
    val institutionId: String,
    @JsonFieldName("step")
    val step: BankStatusType,
    @JsonFieldName("stepStatus")
    val stepStatus: BankStatusType,
    @JsonFieldName("error")
    val error: String,
    @JsonFieldName("errorTitle")
    override val title: String,
    @JsonFieldName("errorDetail")
    override val detail: String,
    @JsonFieldName("showClose")
    val showClose: Boolean,
    @JsonFieldName("showReconnect")
    override val showReconnect: Boolean,
    @JsonFieldName("showChatWithUs")
    override val showChatWithUs: Boolean,
    @JsonFieldName("actionRequiredGuidelines")
    override val actionRequiredGuidelines: List<String>?,
): ActionResponse 
{
	// Always null; no JSON field feeds it.
	override val link: String?
		get() = null
}
