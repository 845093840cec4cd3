/*
 * Describes one row of user details; only title, view type and profile item type are required,
 * while the other fields have defaults.
 */
package au.com.valbetec.models

import au.com.valbetec.R
import au.com.valbetec.utils.enums.ProfileItemType

data class UserDetailsItem(
    val title: CharSequence,
    val viewType: Int,
    val profileItemType: ProfileItemType,
    val item: String = "",
    val isEmailVerified: Boolean = false,
    val iconResource: Int = R.drawable.ic_logout_24dp
)
