package au.com.valbetec.home.evreto

import app.databinding2.PinCodeBaseBinding
import app.navigation.NavigationDispatcher
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.evreto.EvreToException
import au.com.valbetec.data.evreto.EvreToVerificationResult
import au.com.valbetec.data.evreto.EvreToVerificationRequest

/**
 * The code entry's verify tap (written from its caller): sends the typed code (POST /linking/verify);
 * accepted, partner linking is left; refused, the verification error is the state's error.
 */
class SubmitVerifyCode(
    private val fragment: EvreToVerifyCodeFragment,
    private val binding: PinCodeBaseBinding,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        val viewModel = fragment.viewModel
        val code = binding.pinView.text.toString()
        viewModel.runRequest(viewModel.request) {
            if (!viewModel.service.verifyCode(EvreToVerificationRequest(code)).isSuccessful) {
                val error = EvreToVerificationResult.Error()
                return@runRequest viewModel.refuse(EvreToException(error.getErrorTitle(), error.getErrorMessage()))
            }
            NavigationDispatcher.navigate(NavInstruction.Back(R.id.nav_evreto, inclusive = true))
        }
    }
}
