package app.lending2

import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import kotlinx.coroutines.CoroutineScope

// Puts the product from the navigation arguments into the state and starts the view model's loading.
class EligibilityLoadCoroutine(private val containerFragment: EligibilityContainerFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = containerFragment.viewModel
        val product = containerFragment.args.product
        // The product is written into the state before the loading block is launched.
        viewModel.setState { copy(product = product) }

        // The loading block is launched through the view model, not in the scope passed to invoke.
        viewModel.launch { KycLoadRunner(viewModel).run() }
    }
}
