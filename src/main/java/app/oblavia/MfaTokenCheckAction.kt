package app.oblavia

import au.com.valbetec.basiq.views.fragments.IxlaRexTokenFragment

class MfaTokenCheckAction(val fragment: IxlaRexTokenFragment) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel2
        val state = viewModel.state
        val checkedString = state.inputVerificationCode.value

        // The checked input only gates submission; the value sent is the response held in
        // the screen's arguments.
        if (checkedString.isNotEmpty()) {
            val prefChallenge = fragment.navArgs
            viewModel.submitFirstMfa(prefChallenge.response)
        }
    }
}
