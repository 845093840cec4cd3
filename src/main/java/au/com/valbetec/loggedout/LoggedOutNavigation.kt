/*
 * Wraps global actions of the logged-out navigation graph, fixing the start point or result state
 * each destination receives and passing caller strings straight to the action.
 */
package au.com.valbetec.loggedout

import au.com.valbetec.loggedout.view.PasswordResultFragment

fun navigateToCodeExpired() =
    NavLoggedoutDirections.actionGlobalCodeExpired(PasswordResultFragment.State.Expired)

fun navigateToForgotPasscode() =
        NavLoggedoutDirections.actionGlobalForgotPasscode(FlowStartPoint.FORGOT_PASSCODE)

fun navigateToWebview(url: String, title: String) =
    NavLoggedoutDirections.actionGlobalNavigateToNavWebview(url, title)

fun navigateToLostNumber() =
NavLoggedoutDirections.actionGlobalLostNumber(FlowStartPoint.LOST_MOBILE_NUMBER)

fun navigateToResetMobileNumber() =
NavLoggedoutDirections.actionGlobalResetMobileNumber(FlowStartPoint.RESET_MOBILE_NUMBER)

/**
 * The reset code is passed as given; no check for an empty code is made here.
 */
fun navigateToResetPassword(resetPasswordCode: String) =
NavLoggedoutDirections.actionGlobalResetPassword(resetPasswordCode)
