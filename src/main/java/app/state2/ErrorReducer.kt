/*
 * Turns one stored exception into error output, with the integer kind choosing how. invoke casts
 * its untyped argument to the type that kind expects, so a wrong argument type throws
 * ClassCastException. Kinds 0 and 1 box the exception into an ErrorState in place. Kinds 2 and 3
 * fill an AlertBuilder with fixed text. Kind 4 copies the logged-out state with an
 * ErrorInstruction. Every other kind goes to errorBuilder, which picks dialog content by the
 * exception's type.
 */
package app.state2

import app.auth.errors.toAuthDialogContent
import app.auth.errors.toDialogContent
import app.auth.errors.LabelSource
import app.bank.linking.ValueBox
import resources.StringResources
import app.state.ErrorState
import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import au.com.valbetec.network.errors.UserException
import java.net.UnknownHostException

class ErrorReducer(private val kind:Int,private val error:Exception): (Any) -> Any? {
    override operator fun invoke( state_or_builder:Any):Any? {
        return when(kind) {
            // Returns the argument itself after its error box is changed, not a copy.
            0 -> custom( state_or_builder as ErrorState)
            1 -> globalError( state_or_builder as ErrorState)
            // The builder branches are Unit functions, so invoke returns Unit for them and acts
            // only through the builder.
            2 -> networkError( state_or_builder as AlertBuilder)
            3 -> globalErrorBuilder( state_or_builder as AlertBuilder)
            // The only branch that yields a new object, made by copy.
            4-> PlidLinkingErrorReducer( state_or_builder as LoggedOutViewModel.State)
            else -> errorBuilder( state_or_builder as AlertBuilder )
        }
    }
    private fun custom(state:ErrorState) = state.apply{
        this.error.error = ValueBox(this@ErrorReducer.error)
    }
    private  fun globalError(state:ErrorState) = state.apply {
        this.error.error = ValueBox(this@ErrorReducer.error)
    }
    private  fun networkError(builder:AlertBuilder) {
        builder.title = StringResources.getString(R.string.error_generic_title)
        builder.message = error.localizedMessage
        builder.setTertiaryCta(StringResources.getString(R.string.error_cta_close))
    }
    private  fun  globalErrorBuilder(builder:AlertBuilder){
        builder.message = error.localizedMessage
        builder.setTertiaryCta(StringResources.getString(R.string.error_cta_default))
    }
    private  fun PlidLinkingErrorReducer(state:LoggedOutViewModel.State) = state.copy(errorInstruction = ErrorInstruction(ValueBox(error)))

    private fun errorBuilder(builder:AlertBuilder){
        // when takes the first matching branch, so a LabelSource always uses its own labels, even
        // if it also matches a later type.
        when (error) {
            is LabelSource -> {
                val action = error.action
                if (action != null) {
                    builder.applyContent(action)
                } else {
                    builder.title = error.title
                    builder.message = error.description
                    builder.setTertiaryCta(StringResources.getString(R.string.error_cta_close))
                }
            }
            is UnknownHostException -> {
                builder.applyContent(error.toDialogContent())
            }
            is UserException -> {
                builder.applyContent(error.toAuthDialogContent())
            }
            else -> {
                // Any other exception gets generic text, and its own message is not shown.
                builder.title = StringResources.getString(R.string.error_generic_title)
                builder.message = StringResources.getString(R.string.error_generic_message_2)
                builder.setTertiaryCta(StringResources.getString(R.string.error_cta_default))
            }
        }
    }

}
