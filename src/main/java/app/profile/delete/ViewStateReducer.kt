/*
 * Holds untyped state reducers and view helpers for several screens as companion constants:
 * account deletion, promo entry, logged-out, reset password and email registration. Each
 * ViewStateReducer wraps a function from Any to Any. Its lambda casts the input to one screen's
 * State and returns a copy with a few fields changed. It must only be applied to that screen's
 * state, or the cast throws ClassCastException. View models take these reducers through typed(),
 * which casts the same object to an S.() -> S update. The other constants map a LoadingTarget to a
 * view id, or fill an AlertBuilder with a dialog's texts and buttons.
 */
package app.profile.delete

import app.bank.linking.ValueBox
import app.loggedout.ResetPasswordState
import resources.StringResources.text
import app.state.ConnectionResult
import app.state.Indeterminate
import app.state.LoadingTarget
import app.state.Phase
import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.SecondaryCtaFilter
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import au.com.valbetec.loggedout.LoggedOutLoadingTarget
import au.com.valbetec.loggedout.NavigationHost
import au.com.valbetec.loggedout.view.AdCarouselItem
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.State as EmailRegistrationState
import au.com.valbetec.tracking.Screens

/**
 * Wraps func so that one class can act as the reducer for any screen's state, whichever State type
 * the lambda casts to.
 */
class ViewStateReducer(private val func: (Any) -> Any) : (Any) -> Any {

    companion object {

        /**
         * DeleteAccountAction applies this when the delete response is successful.
         */
        val deleteAccountLoadingOn = ViewStateReducer {
            (it as DeleteAccountViewModel.State).copy(isAccountDeleteExecutedSuccessfully = ValueBox(true))
        }
        /**
         * DeleteAccountAction applies this for any unsuccessful response; it sets the same field,
         * but to false.
         */
        val deleteAccountLoadingOff = ViewStateReducer {
            (it as DeleteAccountViewModel.State).copy(isAccountDeleteExecutedSuccessfully = ValueBox(false))
        }

        /**
         * Ignores the target, so every loading target maps to the one progress bar.
         */
        val progressBarIdForTarget: (LoadingTarget) -> Int = {
            R.id.progress_bar
        }

        /**
         * Sets a tracking screen, an image, a title, a message and a single tertiary close button
         * on the given builder; apply returns the builder, but this lambda's type discards it.
         */
        val deleteAccountErrorDialog : (AlertBuilder) -> Unit = {
            it.apply{
                screen = Screens.APP_DELETE_OWN_ACCOUNT_ERROR
                imageResId = R.drawable.ic_coin_budget
                title = text(R.string.account_delete_error_message_title)
                message = text(R.string.account_delete_error_message)
                setTertiaryCta(text(R.string.button_close))
            }
        }

        /**
         * Phase.DONE maps to the add button; every other target, other phases included, maps to
         * the apply button.
         */
        val promoButtonIdForTarget: (LoadingTarget) -> Int = {
            if (it == Phase.DONE) {
                R.id.button_add_promo_code
            } else {
                R.id.button_apply_promo
            }
        }

        /**
         * Clears both the error instruction, which now wraps null, and the error message.
         */
        val promoErrorCleared = ViewStateReducer {
            (it as EnterPromoViewModel.State).copy(errorInstruction = ErrorInstruction(null), errorMessage = null)
        }

        /**
         * Sets an error instruction that holds a new IllegalStateException on each call and leaves
         * errorMessage unchanged.
         */
        val promoErrorShown = ViewStateReducer {
            (it as EnterPromoViewModel.State).copy(errorInstruction = ErrorInstruction(ValueBox(IllegalStateException())))
        }

        /**
         * Is a typed lambda rather than a ViewStateReducer, so it needs no cast and no typed()
         * call; it only drops the promotion.
         */
        val promoStateCleared: (EnterPromoViewModel.State) -> EnterPromoViewModel.State = {
            it.copy(promotion = null)
        }

        /**
         * Changes the same two fields as promoErrorCleared: the error instruction wraps null and
         * the message is null.
         */
        val promoErrorReset = ViewStateReducer {
            (it as EnterPromoViewModel.State).copy(errorInstruction = ErrorInstruction(null), errorMessage = null)
        }

        // The state's ValueBox<Boolean> is its success event (its loading is a Session).
        val promoLoadingOn = ViewStateReducer {
            (it as EnterPromoViewModel.State).copy(successEvent = ValueBox(true))
        }

        /**
         * Sets an error instruction with a new IllegalStateException, as promoErrorShown does, and
         * leaves successEvent as it is.
         */
        val promoLoadingOff = ViewStateReducer {
            (it as EnterPromoViewModel.State).copy(errorInstruction = ErrorInstruction(ValueBox(IllegalStateException())))
        }

        /**
         * Maps every target to progress_bar, just as progressBarIdForTarget does.
         */
        val promoProgressBarIdForTarget: (LoadingTarget) -> Int = {
            R.id.progress_bar
        }

        /**
         * Sets only a title, a message and one tertiary button; no tracking screen or image is
         * set, unlike the delete error dialog.
         */
        val promoSingleDialog: (AlertBuilder) -> Unit = {
            it.apply {
                title = text(R.string.popup_single_promo_title)
                message = text(R.string.popup_single_promo_message)
                setTertiaryCta(text(R.string.popup_single_promo_cta))
            }
        }

        /**
         * Resolves every target to the single button id.
         */
        val buttonIdForTarget: (LoadingTarget) -> Int = {
            R.id.button
        }

        /**
         * Returns the host's activityHost, typed only as Any.
         */
        val loggedOutCardUnwrap: (NavigationHost) -> Any = {
            it.activityHost
        }

        /**
         * Has the same shape as promoSingleDialog, a title, a message and a tertiary button,
         * filled from the reset password strings.
         */
        val resetPasswordFailDialog: (AlertBuilder) -> Unit = {
            it.apply {
                title = text(R.string.reset_password_fail_title)
                message = text(R.string.reset_password_fail_message)
                setTertiaryCta(text(R.string.reset_password_fail_cta))
            }
        }

        /**
         * Has the same three parts as the reset password dialog, filled from the forget mobile
         * strings.
         */
        val forgetMobileFailDialog: (AlertBuilder) -> Unit = {
            it.apply {
                title = text(R.string.forget_mobile_fail_title)
                message = text(R.string.forget_mobile_fail_message)
                setTertiaryCta(text(R.string.forget_mobile_fail_cta))
            }
        }

        /**
         * Builds a three-button alert with primary, secondary and tertiary actions.
         */
        val userNotFoundDialog: (AlertBuilder) -> Unit = {
            it.apply {
                title = text(R.string.error_mobile_login_user_does_not_exist_title)
                message = text(R.string.error_mobile_login_user_does_not_exist_message)
                setPrimaryCta(text(R.string.error_cta_create_an_account))
                val secondaryText = text(R.string.error_cta_email_or_facebook_login)
                // Drop any existing secondary call to action before adding the new one
                ctas.removeAll(SecondaryCtaFilter)
                // Adds the secondary button after the removal above, with SECONDARY as both its
                // style and its input type.
                addCta(
                    secondaryText,
                    Dialog.Alert.Cta.Style.SECONDARY,
                    Dialog.Alert.InputType.SECONDARY
                )
                setTertiaryCta(text(R.string.error_cta_close))
            }
        }

        /**
         * Any target not listed, a Phase value included, falls back to the primary button id; for
         * example, TERTIARY gives tertiary_button.
         */
        val targetIdResolver: (LoadingTarget) -> Int = {
            val res = when (it) {
                LoggedOutLoadingTarget.PRIMARY -> R.id.primary_button
                LoggedOutLoadingTarget.SECONDARY -> R.id.secondary_button
                LoggedOutLoadingTarget.TERTIARY -> R.id.tertiary_button
                else -> R.id.primary_button
            }
            res
        }

        /**
         * Has no message, only a title and the primary and tertiary buttons.
         */
        val emailVerificationLogoutDialog: (AlertBuilder) -> Unit = {
            it.apply {
                title = text(R.string.registration_email_verification_logout_title)
                setPrimaryCta(text(R.string.registration_email_verification_logout_cta))
                setTertiaryCta(text(R.string.registration_email_verification_logout_cta_2))
            }
        }

        /**
         * Always replaces the carousel with the same three fixed items for pages 1 to 3, each
         * pairing a text resource with an image.
         */
        val loggedOutAdsLoaded = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(
                adCarouselItems = listOf(
                    AdCarouselItem(
                        R.string.ad_page_1_text,
                        R.drawable.image_ad_1
                    ),
                    AdCarouselItem(
                        R.string.ad_page_2_text,
                        R.drawable.image_ad_2
                    ),
                    AdCarouselItem(
                        R.string.ad_page_3_text,
                        R.drawable.image_ad_3
                    )
                )
            )
        }

        /**
         * Turns on the indeterminate loading state.
         */
        val loggedOutShowLoadingTrue = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(loading = Indeterminate(true))
        }

        /**
         * The e-mail setup complete (home follows) and, the other, the phone's (the passcode setup
         * follows): the fields SignupViewModel sets at these reducers' calls.
         */
        val loggedOutSetFlagTrue = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(isEmailSetupComplete = ValueBox(true))
        }

        val loggedOutSetFlagTrueAlt = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(isPhoneSetupComplete = ValueBox(true))
        }

        /**
         * Reads the current time in milliseconds each time the reducer is applied, not when it is
         * created.
         */
        val loggedOutTimestamp = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(timer = ConnectionResult(System.currentTimeMillis()))
        }

        /**
         * Sets the timer field the same way loggedOutTimestamp does.
         */
        val loggedOutTimestampDefault = ViewStateReducer {
            (it as LoggedOutViewModel.State).copy(timer = ConnectionResult(System.currentTimeMillis()))
        }

        @JvmField val setStateFalseCopy = ViewStateReducer {
            (it as ResetPasswordState).copy(passwordError = null)
        }

        /**
         * Ends loading and resets the result to Unknown in a single copy.
         */
        @JvmField val setStateCopy = ViewStateReducer {
            (it as ResetPasswordState).copy(isLoading = false, result = ResetPasswordViewModel.State.Result.Unknown)
        }

        /**
         * Turns on indeterminate loading for the email registration state.
         */
        val emailRegistrationLoadingOn = ViewStateReducer {
            (it as EmailRegistrationState).copy(loading = Indeterminate(true))
        }

        /**
         * Stamps the registration timer with the time at which the reducer is applied, as the
         * logged-out timestamp does.
         */
        val emailRegistrationTimestamp = ViewStateReducer {
            (it as EmailRegistrationState).copy(timer = ConnectionResult(System.currentTimeMillis()))
        }

    }

    /**
     * Forwards the argument to func unchanged, so a wrong state type fails at the cast inside
     * func; typed() relies on this, because an S.() -> S is the same one-argument function at
     * runtime.
     */
    override fun invoke(p1: Any): Any = func(p1)

    /** The reducer as the typed state update the view models take (it casts its input). */
    @Suppress("UNCHECKED_CAST")
    fun <S> typed(): S.() -> S = this as S.() -> S
}
