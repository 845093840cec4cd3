package app.oblavia

import android.view.View
import action.ActionResponse
import app.databinding2.CashOutActionsBinding
import au.com.valbetec.data.model.user.RequiredUserActionType

/**
 * The blocker page's buttons (written from its caller): reconnect and chat as the response offers them
 * (chat not for the actions without it, RequiredUserActionType.hasChatWithUs), learn more where the action
 * has documentation or the response a link. One pair shows (the first): the second row, whose taps the page
 * handles the same way, stays gone.
 */
class BlockerLayoutListener(
    private val userAction: RequiredUserActionType?,
    private val response: ActionResponse,
    private val binding: CashOutActionsBinding,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        val learnMore = userAction?.hasLearnMoreDocumentation == true || !response.link.isNullOrEmpty()
        binding.buttonConnect.visibility = shown(response.showReconnect)
        binding.buttonChat.visibility = shown(response.showChatWithUs && userAction?.hasChatWithUs != false)
        binding.buttonLearnMore.visibility = shown(learnMore)
    }

    private fun shown(show: Boolean) = if (show) View.VISIBLE else View.GONE
}
