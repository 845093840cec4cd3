package au.com.valbetec.data.basiq

import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.RequiredUserActionType
import serialization.JsonFieldName
import useraction.ActionResponse

/**
 * Serialised view of a required user action. The overridden members satisfy ActionResponse.
 * Institution fields default to null and consentStatus to UNKNOWN when the constructor omits them.
 */
data class UserActionResponse(
    @field:JsonFieldName("userAction")
    val userAction: RequiredUserActionType,
    @field:JsonFieldName("linkedInstitutionId")
    val linkedInstitutionId: String? = null,
    @field:JsonFieldName("linkedInstitutionName")
    val linkedInstitutionName: String? = null,
    @field:JsonFieldName("canSelectBank")
    val canSelectBank: Boolean,
    @field:JsonFieldName("title")
    override val title: String,
    @field:JsonFieldName("detail")
    override val detail: String,
    @field:JsonFieldName("link")
    override val link: String?,
    @field:JsonFieldName("showClose")
    val showClose: Boolean,
    @field:JsonFieldName("showReconnect")
    override val showReconnect: Boolean,
    @field:JsonFieldName("showChatWithUs")
    override val showChatWithUs: Boolean,
    @field:JsonFieldName("actionRequiredGuidelines")
    override val actionRequiredGuidelines: List<String>?,
    @field:JsonFieldName("consentStatus")
    val consentStatus: ConsentState = ConsentState.UNKNOWN
) : ActionResponse
