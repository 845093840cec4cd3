/*
 * Holds invite-friends state: an optional referral, an invite info list and a loading session,
 * defaulting to null, an empty list and Indeterminate(false).
 */
package au.com.valbetec.home.referral

import au.com.valbetec.data.referral.InviteInfo
import au.com.valbetec.data.referral.Referral
import app.state.ActiveState
import app.state.BaseState
import app.state.Indeterminate
import app.state.Session

data class InviteFriendsViewModelState(
    val referral: Referral? = null,
    val inviteInfoList: List<InviteInfo> = emptyList(),
    val loading: Session = Indeterminate(false)
) : BaseState, ActiveState {
    // The state interface reads the loading state under this name.
    override fun getSession(): Session = loading

    /**
     * Output starts with State instead of the class name that the data-class default would print.
     */
    override fun toString(): String =
        "State(referral=$referral, inviteInfoList=$inviteInfoList, loading=$loading)"
}
