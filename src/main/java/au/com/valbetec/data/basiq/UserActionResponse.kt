/*
 * Gson-mapped reply describing what action, if any, the user must take, with optional
 * linked-institution details, display flags and guidance lines. Its title, detail, link,
 * reconnect, chat and guidelines fields satisfy ActionResponse directly, while the remaining
 * fields belong to this response alone.
 */
package au.com.valbetec.data.basiq

import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.data.model.user.RequiredUserActionType
import com.google.gson.annotations.SerializedName
import action.ActionResponse

data class UserActionResponse(
    @field:SerializedName("userAction")
    val userAction: RequiredUserActionType,
    @field:SerializedName("linkedInstitutionId")
    val linkedInstitutionId: String? = null,
    @field:SerializedName("linkedInstitutionName")
    val linkedInstitutionName: String? = null,
    @field:SerializedName("canSelectBank")
    val canSelectBank: Boolean,
    @field:SerializedName("title")
    override val title: String,
    @field:SerializedName("detail")
    override val detail: String,
    @field:SerializedName("link")
    override val link: String?,
    @field:SerializedName("showClose")
    val showClose: Boolean,
    @field:SerializedName("showReconnect")
    override val showReconnect: Boolean,
    @field:SerializedName("showChatWithUs")
    override val showChatWithUs: Boolean,
    @field:SerializedName("actionRequiredGuidelines")
    override val actionRequiredGuidelines: List<String>?,
    @field:SerializedName("consentStatus")
    val consentStatus: ConsentState = ConsentState.UNKNOWN
) : ActionResponse {
    /**
     * Success only when no user action is required; every other RequiredUserActionType counts as
     * failure, whatever the display flags say.
     */
    override fun isSuccess() = userAction == RequiredUserActionType.NONE
}
