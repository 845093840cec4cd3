/*
 * Runs one of many click actions, chosen by the kind fixed at construction. For each kind, target
 * is cast to the one type that action works on, so pairing a kind with the wrong target throws
 * ClassCastException on the first click. The actions cover the video player's track and settings
 * menus, screen navigation, a PIN keypad, a back-button fallback chain, the date picker's
 * input-mode toggle, text-field icons and Intercom views. No state is kept between clicks: each
 * action reads and changes only its target and what the target reaches.
 */
package app.ui3

import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import au.com.valbetec.AppContextProvider
import au.com.valbetec.MainNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoAgreementPendingFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoReviewAgreementFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.PayToInfoSetupScreenFragment
import au.com.valbetec.home.lending.eligibility.employment.EmploymentDetailsFragment
import au.com.valbetec.security.custom.PinCodeStates
import au.com.valbetec.security.custom.PinLockView
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.utils.enums.ProfileItemType
import au.com.valbetec.views.activities.ForceUpdateActivity
import au.com.valbetec.views.activities.WebActivity
import banks.RequestBankPrompt
import base.BackPressFragment
import cards.ProfileItemViewHolder
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.SingleDateSelector
import com.talsano.surveys.presentation.base.views.MicroSurveyFooter
import completion.CompletableResultImpl
import completionutil.Completions
import config.FetchPolicy
import configimpl.RemoteConfigImpl
import di.Dependencies
import dialogs.CancellableSheet
import exoplayer.PlayerImpl
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity
import listitems.ItemClickHolder
import logging.Logger
import media.BasePlayer
import nav.NavigatorImpl
import navext.NavExtensions
import navigation.ActionOnlyNavDirections
import screens.ClosableScreen
import textfield.ClearTextIconDelegate
import textfield.PasswordToggleIconDelegate
import textfield.ToggleIconDelegate
import toggles.ToggleRow
import toolbar.BackNavigationHandler
import trackselection.TrackSelectionParameters
import trackselection.TrackSelectionParametersBuilder

/**
 * The roles of the R8-merged ClickHandler whose types no file holds (bank list, PayTo, employment,
 * PIN, survey, date picker, text-field icons, media and Intercom views), moved here unchanged;
 * ClickHandler keeps kinds 3, 12 and 13.
 */
class ClickHandlerRoles(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view is read only by kind 10, kinds 23 and 24, and the else branch; every other
     * kind acts on target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val controlView = (target as TrackSelectionAdapter).controlView
                val player = controlView.player
                // When there is no player, or command 29 is not available, the click does nothing
                // and the settings window stays open.
                if (player != null && (player as BasePlayer).isCommandAvailable(29)) {
                    val p = (controlView.player as PlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controlView.player
                    val builder = TrackSelectionParametersBuilder(p)
                    // The override for track type 1 is removed and the type is enabled, so the
                    // label set below reads as the auto-selection string.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeEnabled(1)
                    // A new parameters object is built from the builder and set on the player; p
                    // is only the starting point.
                    val parameters = TrackSelectionParameters(builder)
                    (currentPlayer as PlayerImpl).setTrackSelectionParameters(parameters)
                    controlView.settingsAdapter.setLabel(
                        1,
                        controlView.resources.getString(R.string.exo_track_selection_auto),
                    )
                    // The window closes only on this path, after the new parameters are applied.
                    controlView.settingsWindow.dismiss()
                }
            }

            1 -> {
                val holder = target as SettingViewHolder
                // Row 0 opens the playback-speed list and row 1 the audio-track list, both
                // anchored on the settings button, which must be non-null here. Any other
                // position, including NO_POSITION (-1) for a detached holder, just closes the
                // window.
                val bindingAdapterPosition = holder.bindingAdapterPosition
                val controlView = holder.controlView
                val settingsButton = controlView.settingsButton
                if (bindingAdapterPosition == 0) {
                    controlView.displaySettingsWindow(controlView.playbackSpeedAdapter, settingsButton!!)
                } else if (bindingAdapterPosition == 1) {
                    controlView.displaySettingsWindow(controlView.audioTrackAdapter, settingsButton!!)
                } else {
                    controlView.settingsWindow.dismiss()
                }
            }

            2 -> {
                val controlView = (target as TrackSelectionAdapter).controlView
                val player = controlView.player
                if (player != null && (player as BasePlayer).isCommandAvailable(29)) {
                    val p = (controlView.player as PlayerImpl).getTrackSelectionParameters()
                    val currentPlayer = controlView.player
                    val builder = TrackSelectionParametersBuilder(p)
                    // The same guarded flow as kind 0, but for track type 3. No settings label is
                    // updated.
                    builder.clearOverridesOfType(3)
                    builder.ignoredTextSelectionFlags = -3
                    val parameters = TrackSelectionParameters(builder)
                    (currentPlayer as PlayerImpl).setTrackSelectionParameters(parameters)
                    controlView.settingsWindow.dismiss()
                }
            }

            4 -> {
                val prompt = target as RequestBankPrompt
                // The navigator comes from the prompt owner's host activity. The request-bank
                // screen opens as a modal transition.
                val navigator = prompt.owner.hostActivity.appComponent().navigator()
                val to =
                    NavInstruction.To(
                        ActionOnlyNavDirections(R.id.action_fragment_banks_list_to_fragment_request_bank),
                        NavInstruction.TransitionType.MODAL,
                    )
                (navigator as NavigatorImpl).navigate(to)
            }

            // The three PayTo info screens (kinds 5 to 7) each close by navigating up their own
            // nav controller.
            5 ->
                NavExtensions.findNavController(target as PayToInfoAgreementPendingFragment).navigateUp()

            6 ->
                NavExtensions.findNavController(target as PayToInfoReviewAgreementFragment).navigateUp()

            7 ->
                NavExtensions.findNavController(target as PayToInfoSetupScreenFragment).navigateUp()

            8 -> {
                val fragment = target as EmploymentDetailsFragment
                // The learn-more link is read from remote config with the default fetch policy.
                val remoteConfig = Dependencies.instance.component.remoteConfig()
                val url =
                    ((remoteConfig as RemoteConfigImpl).get(RemoteUrls::class, FetchPolicy.DEFAULT) as RemoteUrls)
                        .learnMoreSelfEmployed
                // With no URL configured, the click does nothing and no tracking event is sent.
                // Otherwise the event is tracked first, then the URL opens through the view
                // model's lazily created navigator.
                if (url != null) {
                    fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LEARN_MORE)))
                    val viewModel = fragment.viewModel
                    val navigator = viewModel.navigatorLazy.value
                    val to = NavInstruction.To(MainNavDirections.openUrl(url))
                    (navigator as NavigatorImpl).navigate(to)
                }
            }

            9 -> {
                val holder = target as ItemClickHolder
                holder.onItemClick.invoke(holder.item)
            }

            10 -> {
                val pinLockView = target as PinLockView
                // Digit keys are TextViews whose tag holds the digit. A digit is appended only
                // while the code has fewer than 4 characters: "123" plus "4" gives "1234", and a
                // fifth tap leaves "1234". UPDATE_PINCODE is dispatched after every digit tap,
                // even when nothing was appended.
                if (view is TextView) {
                    val text = view.tag.toString()
                    if (pinLockView.pinCode.length < 4) {
                        pinLockView.pinCode = pinLockView.pinCode + text
                    }
                    pinLockView.dispatchState(PinCodeStates.UPDATE_PINCODE, "")
                } else if (view is ImageView) {
                    if (view.id == R.id.image_view_remove) {
                        // dropLast on an empty code leaves it empty, and UPDATE_PINCODE is still
                        // dispatched.
                        pinLockView.pinCode = pinLockView.pinCode.dropLast(1)
                        pinLockView.dispatchState(PinCodeStates.UPDATE_PINCODE, "")
                    } else if (view.id == R.id.image_view_biometric) {
                        // Taps on the biometric image are reported by emitting true on
                        // biometricClicks. ImageViews with other ids do nothing.
                        pinLockView.biometricClicks.onNext(true)
                    }
                }
            }

            11 -> {
                val handler = target as BackNavigationHandler
                val clickAction = handler.onClick
                // A handler-supplied onClick replaces the whole back chain below.
                if (clickAction != null) {
                    clickAction.invoke()
                } else {
                    val destinationResId = handler.backDestinationId
                    // This nav controller stays null unless backDestinationId is set and the host
                    // fragment is attached to an activity.
                    val navController =
                        if (destinationResId != null) {
                            val activity = handler.hostFragment.activity
                            if (activity != null) {
                                com.bumptech.glide.b_2.h0(activity, destinationResId)
                            } else {
                                null
                            }
                        } else {
                            null
                        }

                    // The fragment gets the first chance to handle the back press.
                    var navResult = (handler.hostFragment as? BackPressFragment)?.handleBackPressed() ?: false
                    // Each fallback runs only if every earlier step returned false. The order is
                    // this nav controller, then the fragment's own nav controller, then the
                    // activity's onNavigateUp, and last a pop of the activity's fragment back
                    // stack.
                    if (!navResult) {
                        navResult = navController?.navigateUp() ?: false
                    }
                    if (!navResult) {
                        try {
                            navResult = NavExtensions.findNavController(handler.hostFragment).navigateUp()
                        } catch (e: IllegalStateException) {
                            // A fragment with no nav controller throws IllegalStateException. It
                            // is logged, and the step counts as not handled.
                            Logger.tree.logException(e)
                        }
                    }
                    if (!navResult) {
                        navResult = handler.hostFragment.activity?.onNavigateUp() ?: false
                    }
                    if (!navResult) {
                        // With no activity attached, this last step does nothing either.
                        handler.hostFragment
                            .activity
                            ?.supportFragmentManager
                            ?.popBackStack()
                    }
                }
            }

            // The item type is always VERIFY_USER, whatever the row holds.
            14 ->
                (target as ProfileItemViewHolder).onItemClick.invoke(ProfileItemType.VERIFY_USER)

            15 ->
                (target as CancellableSheet).cancel()

            16 ->
                (target as ClosableScreen).close()

            17 -> {
                val picker = target as MaterialDatePicker<*>
                // Confirm is enabled only while a date is selected.
                picker.confirmButton.isEnabled = (picker.dateSelector as SingleDateSelector).selectedItem != null
                picker.headerToggleButton.toggle()
                // Input mode flips between 0 and 1. Any value other than 1 becomes 1.
                picker.inputMode = if (picker.inputMode != 1) 1 else 0
                picker.updateToggleContentDescription(picker.headerToggleButton)
                // The picker fragment is restarted so it shows the newly chosen mode, after the
                // toggle's content description is updated.
                picker.startPickerFragment()
            }

            18 -> {
                val delegate = target as ClearTextIconDelegate
                val editText = delegate.editText
                // Without an EditText, the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.refreshIconState()
                }
            }

            19 -> {
                (target as ToggleIconDelegate).onIconClick()
            }

            20 -> {
                val delegate = target as PasswordToggleIconDelegate
                val editText = delegate.editText
                if (editText != null) {
                    // The cursor end is read before the transformation method is swapped, then
                    // restored. A value of -1, meaning no selection, is not restored.
                    val selectionEnd = editText.selectionEnd
                    // A masked field becomes plain text, and any other field becomes masked.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    delegate.refreshIconState()
                }
            }

            21 ->
                (target as MicroSurveyFooter)
                    .run {
                        // Nothing runs when the footer's a is null.
                        a?.invoke()
                    }

            22 -> {
                (target as ToggleRow).toggleView.toggle()
            }

            // Kinds 23 and 24, and every kind not matched above, hand the target and the clicked
            // view to static methods of the Intercom activities.
            23 ->
                IntercomCarouselActivity.j(target as IntercomCarouselActivity, view)

            24 ->
                IntercomArticleSearchActivity.m(target as IntercomArticleSearchActivity, view)

            else ->
                IntercomArticleSearchActivity.j(target as IntercomActivityArticleSearchBinding, view)
        }
    }
}
