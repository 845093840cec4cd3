/*
 * Builds the profile screen's menu from one user's details and pushes it into the view model's
 * state. A remote boolean flag is read first. A fixed-order list is then assembled: two info rows
 * for mobile and email, followed by navigation rows with icons, with debug-only rows and a
 * promotions row added conditionally. Finally the list and the user's name replace the state's
 * settings and name fields in a single setState call.
 */
package app.profile

import app.auth.session.AppConfigurationRepositoryImpl
import au.com.valbetec.R
import au.com.valbetec.arch.BuildVariant
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.utils.enums.ProfileItemType
import au.com.valbetec.utils.enums.ProfileViewType
import app.text.AndroidPromotionsKey
import resources.StringResources
import app.bank.linking.isDebugBuild

class ProfileItemsBuilder(private val viewModel: ProfileContainerViewModel) {

    suspend operator fun invoke(user: UserDetail) {
        // This is read before any row is built. The configuration store is cast to
        // AppConfigurationRepositoryImpl, so any other implementation throws ClassCastException. A
        // failing fetch also throws out of invoke before state is touched, which leaves the
        // previous menu in place.
        val isPromotionsFeatureFlagEnabled = (viewModel.appConfigurationApiSource as AppConfigurationRepositoryImpl)
            .fetchConfiguration(Boolean::class, AndroidPromotionsKey.INSTANCE)
        // Row counts by case: a release build with the flag off gets 10 rows (2 info, 8
        // navigation), and turning the flag on makes 11. A debug build adds 3 more, giving 13 or
        // 14.
        val userDetailsItems = buildList {
            // The stored mobile number is wrapped in PhoneNumber and formatted for display, so the
            // row carries the formatted text rather than the raw value.
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_mobile),
                    ProfileViewType.USER_INFO_TYPE.viewType, ProfileItemType.MOBILE, PhoneNumber(user.mobile).formatForDisplay()
                )
            )
            // Only this row passes a fifth argument, user.emailVerified.
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_email),
                    ProfileViewType.USER_INFO_TYPE.viewType, ProfileItemType.EMAIL, user.email, user.emailVerified
                )
            )

            // These three rows appear only when BuildVariant reports a debug build. Their labels
            // are literal strings rather than string resources, and all three reuse the FAQ icon.
            if (BuildVariant.isDebugBuild()) {
                addAll(
                    listOf(
                        UserDetailsItem(
                            "Flutter Demo",
                            ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.FLUTTER_DEMO, iconResource = R.drawable.ic_faq
                        ),
                        UserDetailsItem(
                            "Flutter Bank Sync",
                            ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.FLUTTER_BANK_SYNC, iconResource = R.drawable.ic_faq
                        ),
                        UserDetailsItem(
                            "Flutter Longer Loan",
                            ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.LOAN_ORIGINATION, iconResource = R.drawable.ic_faq
                        )
                    )
                )
            }

            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_invite_mates),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.INVITE_MATES, iconResource = R.drawable.ic_invite_friends
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_faq_caps_on),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.HELP_AND_SUPPORT, iconResource = R.drawable.ic_faq
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_email_us),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.CONTACT_US, iconResource = R.drawable.ic_email
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_pp),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.PRIVACY_POLICY, iconResource = R.drawable.ic_privacy_policy
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_terms_of_service),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.TERMS_OF_USE, iconResource = R.drawable.ic_terms_of_use
                )
            )

            // Promotions sits between terms of use and bank connections only when the remote flag
            // is true, so every later row's position shifts by one with the flag.
            if (isPromotionsFeatureFlagEnabled) {
                add(
                    UserDetailsItem(
                        StringResources.textResource(R.string.label_promotions),
                        ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.PROMOTIONS, iconResource = R.drawable.ic_promotions
                    )
                )
            }

            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.bank_connections),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.BANK_CONNECTIONS, iconResource = R.drawable.ic_manage_profile
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_delete_my_account),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.DELETE_ACCOUNT, iconResource = R.drawable.icon_bin
                )
            )
            add(
                UserDetailsItem(
                    StringResources.textResource(R.string.label_log_out),
                    ProfileViewType.NAVIGATION_TYPE.viewType, ProfileItemType.LOG_OUT, iconResource = R.drawable.ic_log_out
                )
            )
        }

        // Settings and name are replaced together from the same user, so within one update the
        // header name and the menu come from the same details.
        viewModel.setState { copy(settings = userDetailsItems, name = PersonName(user.firstName, user.lastName)) }
    }
}
