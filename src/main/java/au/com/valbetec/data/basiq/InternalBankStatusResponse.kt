/*
 * An ActionResponse with title and detail required and everything else defaulted: reconnect and
 * chat shown, close hidden, and no link or guidelines.
 */
package au.com.valbetec.data.basiq

import action.ActionResponse

data class InternalBankStatusResponse(
    override val title: String,
    override val detail: String,
    override val link: String? = null,
    val showClose: Boolean = false,
    override val showReconnect: Boolean = true,
    override val showChatWithUs: Boolean = true,
    override val actionRequiredGuidelines: List<String>? = null,
) : ActionResponse
