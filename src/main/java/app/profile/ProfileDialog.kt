/*
 * Error dialog screen built with a handler that discards every response.
 */
package app.profile

import app.ui.screen.DialogErrorScreen

class ProfileDialog : DialogErrorScreen(EmptyDialogResponseHandler, { null }) {

    val resultListener: ((Any?) -> Unit)? = null
}
