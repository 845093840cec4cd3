/*
 * Builds the profile screen's rows on top of SectionedListAdapter and reads each row's
 * UserDetailsItem through getItem. The item's own viewType picks the layout: user info with an
 * ActionBinding, or navigation with an AbstractLogoTitleBinding. Each is wrapped in a
 * UserProfileViewHolder, whose constructor records 0 or 1. onBindViewHolder branches on that
 * recorded number rather than on the item, fills the row and resets its layout params on every
 * bind. Taps on either kind of row go through the holder's onItemClick, which forwards to
 * dispatching on the ProfileFragmentHolder.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.utils.enums.ProfileItemType
import au.com.valbetec.utils.enums.ProfileViewType
import app.ui3.SectionedListAdapter
import app.databinding2.AbstractLogoTitleBinding
import app.databinding2.ActionBinding
import app.profile.ProfileFragmentHolder
import app.profile.dispatching
import theme.ThemeColors
import androidx.databinding.DataBindingUtil

class UserProfileAdapter(val itemClickListener: ProfileFragmentHolder) :
    SectionedListAdapter() {

    override fun getItemViewType(position: Int): Int {
        // Every item returned by getItem must be a UserDetailsItem; anything else fails this cast.
        val userDetailsItem = getItem(position) as UserDetailsItem
        return userDetailsItem.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new lambda is made for each created holder. The verify button passes null to it, while
        // row taps pass the row's item.
        val onBindClick: (UserDetailsItem?) -> Unit = { item -> itemClickListener.dispatching(item) }
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ProfileViewType.USER_INFO_TYPE.viewType -> {
                // The layout is inflated with a null parent, so its root layout attributes are
                // dropped. For that reason onBindViewHolder sets MATCH_PARENT width and
                // WRAP_CONTENT height itself.
                val binding: ActionBinding =
                    DataBindingUtil.inflate(inflater, R.layout.layout_user_detail, null, false)
                UserProfileViewHolder(onBindClick, binding)
            }

            ProfileViewType.NAVIGATION_TYPE.viewType -> {
                val binding: AbstractLogoTitleBinding =
                    DataBindingUtil.inflate(inflater, R.layout.layout_user_navigation, null, false)
                UserProfileViewHolder(onBindClick, binding)
            }

            else -> {
                // Any view type other than the two above throws IllegalStateException when the
                // holder is created.
                error("Unsupported ProfileViewType: $viewType. Must be one of ${ProfileViewType.entries}")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val profileHolder = holder as UserProfileViewHolder
        val userDetailsItemV1 = getItem(position) as UserDetailsItem

        // 0 matches the holder built from an ActionBinding, and any other value matches one built
        // from an AbstractLogoTitleBinding.
        when (profileHolder.viewType) {
            0 -> {
                val binding = profileHolder.binding as ActionBinding
                binding.bindUserProfileInfo(userDetailsItemV1, profileHolder)
            }

            else -> {
                val binding = profileHolder.binding as AbstractLogoTitleBinding
                binding.bindUserProfileItem(userDetailsItemV1, profileHolder)
            }
        }

        // Fresh params on every bind clear any earlier margin. A recycled holder that once sat at
        // position 2 therefore loses its extra top margin when it is shown anywhere else.
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        holder.itemView.layoutParams = params

        // The third row gets an extra top margin
        if (position == 2) {
            val marginLayoutParams =
                holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns pixels as a float, and toInt truncates it; for example, 20.5 px
            // becomes a 20 px margin.
            val topMargin = holder.itemView.context.resources.getDimension(
                R.dimen.unit_5x
            ).toInt()
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                topMargin,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin
            )
            val layoutParams = marginLayoutParams
            // Assigning the params again makes the view request a new layout with the added
            // margin.
            holder.itemView.layoutParams = layoutParams
        }
    }

    private fun AbstractLogoTitleBinding.bindUserProfileItem(
        userDetailsItem: UserDetailsItem,
        holder: UserProfileViewHolder
    ) {
        logoImage.setImageResource(userDetailsItem.iconResource)
        titleText.setText(userDetailsItem.title)
        root.setOnClickListener {
            holder.onItemClick(userDetailsItem)
        }
        // INVISIBLE rather than GONE keeps the arrow's space in the layout on the log-out row.
        forwardImage.visibility = if (userDetailsItem.profileItemType != ProfileItemType.LOG_OUT)
            View.VISIBLE else View.INVISIBLE
    }

    private fun ActionBinding.bindUserProfileInfo(
        userDetailsItem: UserDetailsItem,
        holder: UserProfileViewHolder
    ) {
        messageView.setText(userDetailsItem.title)
        titleView.setText(userDetailsItem.item)
        val isEmailVerified = userDetailsItem.isEmailVerified
        // The verification line is shown only on the row whose title text equals the email label
        // string from the view's resources.
        this.subtitleView.visibility =
            if (userDetailsItem.title.toString() == this.subtitleView.context.getString(
                    R.string.label_email
                )
            ) View.VISIBLE else View.GONE
        // The text, color attribute and icon are chosen together from isEmailVerified, even on
        // rows where the subtitle is hidden.
        val verifyText: Int
        val verifyTextColor: Int
        val verifyIcon: Int
        if (isEmailVerified) {
            verifyText = R.string.user_profile_verifed_text
            // This is a theme attribute, not a color; it goes through ThemeColors.resolveColor
            // with the view's context before being used as the text color.
            verifyTextColor = R.attr.bpColorSystemSuccess
            verifyIcon = R.drawable.ic_verified
        } else {
            verifyText = R.string.user_profile_not_verifed_text
            verifyTextColor = R.attr.bpColorSystemDanger
            verifyIcon = R.drawable.ic_unverified
        }
        this.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
            verifyIcon, 0, 0, 0
        )
        this.subtitleView.setText(verifyText)
        this.subtitleView.setTextColor(
            ThemeColors.resolveColor(verifyTextColor, this.subtitleView.context)
        )
        // The verify button appears only on the unverified email row. Its tap calls onItemClick
        // with null, so dispatching receives null rather than the row's item.
        this.primaryButton.visibility = if (userDetailsItem.isEmailVerified.not() &&
            userDetailsItem.title.toString() ==
            this.primaryButton.context.getString(R.string.label_email)
        ) View.VISIBLE else View.GONE
        this.primaryButton.setOnClickListener {
            holder.onItemClick(null)
        }
    }
}
