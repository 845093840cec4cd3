/*
 * Routes every click to one of several actions through a single View.OnClickListener chosen by the
 * integer kind. Kinds 0 to 10 and the fallback each cast first and second to their own pair of
 * types. These actions cover bank rows, promo codes, web view and carousel navigation, password
 * forms and adapter item callbacks. Because the casts happen only inside onClick, a wrong pair for
 * a kind passes construction and fails with ClassCastException on the first tap. Some branches
 * first check a flag (eligibility, clickability, hidden adapter) and may do nothing.
 */
package app.ui.banks

import ui.recycler.CategoriesAdapter
import ui.recycler.CompareSaveAdapter
import ui.recycler.TransactionsAdapter
import ui.recycler.UserProfileViewHolder
import alertcontent.AlertContents
import analytics.logAction
import android.view.View
import app.oblavia.ConnectBankAction
import app.oblavia.ReconnectBankAction
import app.insights.flow.PromotionsState
import app.mvrx.ColumnBindingData
import app.navigation.NavigationDispatcher
import app.settings.AnalyticsEvents
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import au.com.valbetec.loggedout.view.AdCarouselItem
import au.com.valbetec.loggedout.view.AdContentFragment
import au.com.valbetec.loggedout.view.FormResetPassword
import au.com.valbetec.loggedout.view.PasswordResultFragment
import au.com.valbetec.loggedout.view.ToResetDestination
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.AppEventIdentifiers
import au.com.valbetec.utils.enums.InsightViewType
import bankalerts.UnavailableBankAlert
import app.dialog2.showAlert
import app.screencontrol.AbstractPasswordFormBinding
import fragmentflows.FragmentFlows
import app.flow4.AddPromoCodeAction
import promotionalerts.PromotionAlerts
import utils.UiExtensions

/**
 * The kind value decides which casts run, so the order of first and second differs between
 * branches: for kind 3 the state comes first, while for kind 0 the holder comes first.
 */
class BankClickDispatcher(
    val kind: Int,
    val first: Any,
    val second: Any,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (kind) {
            // Builds a fresh BankRowClickListener on each tap, giving the same behaviour as the
            // listener BankListAdapter attaches directly when it binds a row.
            0 -> BankRowClickListener(first as BankViewHolder, second as BankListAdapter).onClick(view)
            1 -> {
                val fragment = first as MibeNoFragment
                // The URL opens in the titled web view with an empty title and a false flag.
                val url = second as String
                (fragment.viewModel.navigator as NavigationDispatcher).dispatch(
                    NavInstruction.To(
                        GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", false),
                    ),
                )
            }
            2 -> {
                val fragment = first as EnterPromoCodeFragment
                // The code comes from the State object passed as second at construction, not from
                // the fragment's view model at tap time.
                val promoCode = (second as EnterPromoViewModel.State).appliedPromoCode
                fragment.launchTask(AddPromoCodeAction(fragment, promoCode, null))
            }
            3 -> {
                val state = first as PromotionsState
                val fragment = second as PromotionListFragment
                // Only eligible users are tracked and navigated to code entry. Ineligible users
                // get the notEligible alert and no tracking event.
                if (state.canAddPromotions) {
                    fragment.track(
                        TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ENTER_PROMO_CODE)),
                    )
                    (fragment.viewModel.navigator as NavigationDispatcher).dispatch(
                        NavInstruction.To(
                            r7.a_2(R.id.action_fragment_promotions_to_fragment_enter_promo_code),
                        ),
                    )
                } else {
                    val alert = Dialog.Alert.builder(PromotionAlerts.notEligible).build()
                    // The alert goes on the child fragment manager, and the resulting flow is
                    // collected against the fragment.
                    FragmentFlows.collect(fragment, showAlert(alert, fragment.childFragmentManager))
                }
            }
            4 -> {
                val item = first as AdCarouselItem
                val fragment = second as AdContentFragment
                // Taps on non-clickable carousel items are ignored without feedback.
                if (item.isClickable) {
                    (fragment.viewModel.navigator as NavigationDispatcher).dispatch(
                        NavInstruction.To(
                            r7.a_2(R.id.fragment_ad_carousel_to_fragment_pay_advance_agreement),
                            NavInstruction.TransitionType.PUSH,
                        ),
                    )
                }
            }
            5 -> {
                val binding = first as AbstractPasswordFormBinding
                val form = second as FormResetPassword
                // The keyboard is hidden from the form's root view before the binding is handed to
                // the form for submission.
                UiExtensions.hideKeyboard(binding.root)
                form.submitPassword(binding)
            }
            6 -> {
                val state = first as PasswordResultFragment.State
                val fragment = second as PasswordResultFragment
                // Success navigates up and Expired moves to the reset destination with a false
                // argument. Any other state leaves the screen unchanged.
                when (state) {
                    PasswordResultFragment.State.Success -> UiExtensions.navigateUp(fragment.navigator)
                    PasswordResultFragment.State.Expired -> {
                        val navController = l3.d_2.b0(fragment)
                        val directions = ToResetDestination(false)
                        val navOptions = l3.d_2.U0(r7.s_2(navController, 2))
                        // Navigates by the to_reset id, passing the directions' arguments as a
                        // bundle together with the built options.
                        navController.n(R.id.to_reset, directions.toBundle(), navOptions)
                    }
                    else -> {}
                }
            }
            7 -> {
                val adapter = first as CompareSaveAdapter
                val item = second as CompareSaveItem
                adapter.onItemSelected(item)
            }
            8 -> {
                val viewHolder = first as UserProfileViewHolder
                val item = second as UserDetailsItem
                viewHolder.onItemClick(item.profileItemType)
            }
            9 -> {
                val adapter = first as CategoriesAdapter
                val category = second as CategoriesItem
                // A hidden adapter swallows the tap, so neither analytics nor the item callback
                // fire. isSelected is compared with true, so a null value logs the
                // spend_spent_category action.
                if (!adapter.hidden) {
                    if (adapter.isSelected == true) {
                        AnalyticsEvents.firebaseAnalytics.logAction("spend_spent_dash", "spend_spent_dash_category")
                    } else {
                        AnalyticsEvents.firebaseAnalytics.logAction("spend_spent_dash", "spend_spent_category")
                    }

                    adapter.itemClickListener.generate(InsightViewType.CATEGORIES, category)
                }
            }
            10 -> {
                val adapter = first as TransactionsAdapter
                val spending = second as TransactionsItem
                if (!adapter.hidden) {
                    // Uses the same hidden guard as kind 9, but logs no analytics before
                    // forwarding the item.
                    adapter.itemClickListener.generate(InsightViewType.TRANSACTIONS, spending)
                }
            }
            else -> {
                // Any kind outside 0 to 10, including negative values, lands here. The unchecked
                // cast of first to a function is only verified when invoke runs.
                val onClick = first as Function1<Any?, Unit>
                val data = second as ColumnBindingData
                onClick.invoke(data.columnItem)
            }
        }
    }
}
