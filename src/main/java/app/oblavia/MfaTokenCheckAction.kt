package app.oblavia

import au.com.valbetec.basiq.views.fragments.IxlaRexTokenFragment
import app.region.RecyclerViewBinder
import vv.a0_2

class MfaTokenCheckAction(val fragment: IxlaRexTokenFragment) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel2
        val state = viewModel.getState()
        val checkedString = a0_2.c(state.inputVerificationCode)

        // The checked input only gates submission; the value sent is the response held in
        // viewModel.value.
        if (RecyclerViewBinder.hasItems(checkedString)) {
            val prefChallenge = fragment.viewModel.value
            viewModel.submitFirstMfa(prefChallenge.response)
        }
    }
}
