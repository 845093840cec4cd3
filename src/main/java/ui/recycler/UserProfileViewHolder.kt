/*
 * Keeps a profile row's binding and its tap callback, and records which binding it received. The
 * ActionBinding constructor sets viewType 0 and the AbstractLogoTitleBinding constructor sets 1.
 * UserProfileAdapter branches on that number to cast the binding back.
 */
package ui.recycler

import au.com.valbetec.models.UserDetailsItem
import app.databinding2.AbstractLogoTitleBinding
import app.databinding2.ActionBinding

class UserProfileViewHolder : BaseBindingViewHolder {
    val viewType : Int
    val onItemClick: (UserDetailsItem?) -> Unit
    constructor(
        onItemClick: (UserDetailsItem?) -> Unit,
        binding : ActionBinding) : super(binding) {
        viewType = 0
        this.onItemClick = onItemClick
    }
    constructor(
        onItemClick: (UserDetailsItem?) -> Unit,
        binding : AbstractLogoTitleBinding) : super(binding) {
        viewType = 1
        this.onItemClick = onItemClick
    }
    companion object {
        const val defaultType = 0
    }
}
