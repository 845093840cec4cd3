package app.settings

import app.state2.ErrorReducer
import au.com.valbetec.arch.state.form.ValidationException
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.network.errors.UserException
import java.util.concurrent.CancellationException

/** The error-alert branch of the R8-merged settings lambdas, under the name its callers use. */
object SettingsLambdas {
    // Errors that the user caused or cancelled get no alert.
    val errorAlertMapper: (Exception) -> Dialog.Alert? = { error ->
        if (error is CancellationException ||
            error is ValidationException ||
            error is UserException.FrankieKYCClientTimeOutException
        )
            null
        else Dialog.Alert.builder(ErrorReducer(5, error)).build()
    }
}
