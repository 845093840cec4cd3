/*
 * Routes a tap on a profile row to one action chosen by the row's item type. The action may push a
 * navigation instruction through the view model's dispatcher, start a flow on one of the
 * fragment's flags, open a mail intent, open a modal web page or show a logout alert. Several
 * branches first record the tap, either as a tracked button event or as a Firebase Analytics event
 * under profile_home. The local helpers close over the fragment and its view model. The web-page
 * helper fetches remote URL settings in the fragment's view scope, so the page is pushed only
 * after that fetch returns.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import app.auth.session.AppConfigurationRepositoryImpl
import app.setup.NavActionId
import app.text.UrlConfigKey
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.utils.enums.ProfileItemType
import analytics.trackEvent
import androidx.navigation.NavDirections
import com.google.firebase.analytics.FirebaseAnalytics
import dialogs.showAlert
import logging.Logger

/**
 * A tap on a profile row (written from its callers: UserProfileAdapter hands each row's tap here,
 * null for the e-mail row's verify button, which verifies the user). What each row opens is the
 * profile branch of the R8-merged row dispatcher (KycDispatchFunction kind 24, left out).
 */
fun ProfileFragmentHolder.dispatching(item: UserDetailsItem?) {
    // A null item, or an item with no type, falls back to VERIFY_USER, so it opens the profile
    // container.
    val type = item?.profileItemType ?: ProfileItemType.VERIFY_USER
    val viewModel = fragment.viewModel
    // Defaults to a PUSH transition; only the web pages pass MODAL.
    fun push(directions: NavDirections, transition: NavInstruction.TransitionType = NavInstruction.TransitionType.PUSH) =
        viewModel.navigationDispatcher.navigate(NavInstruction.To(directions, transition))
    fun tapped(action: ActionNames) = fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(action)))
    fun logInteraction(action: String) =
        FirebaseAnalytics.getInstance(fragment.requireContext()).trackEvent("profile_home", action)
    // The privacy and terms pages open as modal web pages, with their URL from the remote settings.
    fun webPage(url: (RemoteUrls) -> String, title: Int) = fragment.launchInViewScope {
        // Runs inside the launched coroutine, so the URLs are fetched again on each tap and the
        // page opens only once the fetch has returned.
        val urls = (viewModel.appConfigurationApiSource as AppConfigurationRepositoryImpl)
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        push(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url(urls), fragment.getString(title), false),
            NavInstruction.TransitionType.MODAL)
    }
    // Types without a branch here fall to the empty else and do nothing.
    when (type) {
        ProfileItemType.FLUTTER_DEMO -> fragment.demoFlag.runFlutter()
        ProfileItemType.FLUTTER_BANK_SYNC -> fragment.bankSyncFlag.startMultipleBankSync()
        ProfileItemType.LOAN_ORIGINATION -> fragment.bankSyncFlag.startOriginationFlow()
        ProfileItemType.BANK_CONNECTIONS -> {
            tapped(ActionNames.ACTION_BANK_CONNECTIONS)
            fragment.bankSyncFlag.openManageBankConnection()
        }
        ProfileItemType.CONTACT_US -> try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.link_mailto_support))))
        } catch (e: Exception) {
            // No app takes mailto: reported rather than ending the profile screen.
            Logger.logError(e)
        }
        // Verify and the TRA check push without tracking an event, unlike the rows below that call
        // tapped first.
        ProfileItemType.VERIFY_USER -> push(NavActionId(R.id.fragment_home_to_fragment_profile_container))
        ProfileItemType.TRA_VERIFICATION -> push(NavActionId(R.id.fragment_profile_to_fragment_evreto))
        ProfileItemType.INVITE_MATES -> {
            tapped(ActionNames.ACTION_SHARE_BEFORE_PAY_APP_NAVIGATION)
            push(NavActionId(R.id.fragment_home_to_fragment_share_app))
        }
        ProfileItemType.PROMOTIONS -> {
            tapped(ActionNames.PROMOTIONS)
            push(NavActionId(R.id.fragment_profile_to_fragment_promotions))
        }
        ProfileItemType.HELP_AND_SUPPORT -> {
            logInteraction("profile_help_click")
            // Help opens through ProfileFragmentNavigator, run with the launched coroutine's
            // scope.
            fragment.launchInViewScope { ProfileFragmentNavigator(fragment)(this) }
        }
        ProfileItemType.PRIVACY_POLICY -> {
            logInteraction("profile_help_privacy")
            webPage({ it.privacyPolicy }, R.string.label_pp)
        }
        ProfileItemType.TERMS_OF_USE -> {
            logInteraction("profile_help_t&c")
            webPage({ it.termsOfUse }, R.string.label_tc)
        }
        ProfileItemType.DELETE_ACCOUNT -> {
            tapped(ActionNames.ACTION_USER_ACCOUNT_DELETE_MENU)
            push(NavActionId(R.id.action_fragment_home_to_fragment_delete_user_account))
        }
        ProfileItemType.LOG_OUT -> {
            // Only the alert's primary button logs out (LogoutOnPrimaryTap).
            val alert = Dialog.Alert.builder {
                // Cancel is set as the tertiary button, and no secondary button is set.
                it.apply {
                    title = fragment.getText(R.string.title_logout)
                    setPrimaryCta(fragment.getText(R.string.label_log_out))
                    setTertiaryCta(fragment.getText(R.string.button_cancel))
                }
            }.build()
            // The value showAlert returns for the child fragment manager is collected, with
            // LogoutOnPrimaryTap's invoke as the handler that acts on the button the user picks.
            fragment.collectFlowWithHandler(LogoutOnPrimaryTap(fragment)::invoke, alert.showAlert(fragment.childFragmentManager))
        }
        else -> {}
    }
}
