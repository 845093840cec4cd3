/*
 * An error-dialog screen that maps errors with SettingsLambdas.errorAlertMapper and by default
 * ignores the user's answer.
 */
package app.ui.screen

import app.settings.SettingsLambdas
import au.com.valbetec.arch.view.Dialog

class DefaultDialogScreen(dialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit = NoOpDialogResponseHandler
) : DialogErrorScreen(dialogResponseHandler, SettingsLambdas.errorAlertMapper)
