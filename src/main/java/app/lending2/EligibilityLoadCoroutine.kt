package app.lending2

import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import kotlinx.coroutines.CoroutineScope
import stores.StateStore
import updates.StateUpdate
import app.state2.BaseViewModel

// Puts the product from the navigation arguments into the state and starts the view model's loading.
class EligibilityLoadCoroutine(private val containerFragment: EligibilityContainerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateStore: StateStore = containerFragment.viewModel2
        val product = containerFragment.navArgs.value.product
        // The product is written into the state before the loading block is launched.
        stateStore.setState(StateUpdate(product, 26))

        val viewModel = containerFragment.viewModel2
        // The loading block is launched through the view model, not in the scope passed to invoke.
        BaseViewModel.launchBlock(viewModel, KycLoadRunner(viewModel, null))
    }
}
