package cashout

import androidx.navigation.fragment.NavHostFragment
import app.databinding2.FragmentContainerBaseBinding
import app.text.UseShortCashoutSummaryKey
import au.com.valbetec.R
import au.com.valbetec.home.lending.cashoutflow.CashOutContainerFragment

class CashOutNavigationCollector(
    val binding: FragmentContainerBaseBinding,
    val fragment: CashOutContainerFragment,
) : suspend (List<*>) -> Unit {

    suspend fun emit(barcodes: List<*>) {

        // The host's own controller: a turned screen's options come before the host's view, and a
        // view's walk up from there found home's controller (whose graph this replaced).
        val navController = binding.fragmentContainer.getFragment<NavHostFragment>().navController

        // A fresh graph is inflated on each emission, so the start destination can change with
        // each list.
        val navGraph = navController.navInflater.inflate(R.xml.nav_cash_out).apply {
            setStartDestination(
                when {
                    // Any size other than exactly one, including an empty list, starts at
                    // repayment selection. A single item picks the summary variant from
                    // configuration.
                    barcodes.size != 1 ->
                        R.id.fragment_cash_out_repayment_selection

                    fragment.viewModel.eligibility.value.fetchConfiguration(Boolean::class, UseShortCashoutSummaryKey.INSTANCE) ->
                        R.id.fragment_cash_out_summary_short

                    else -> R.id.fragment_cash_out_summary
                }
            )
        }

        // Setting the graph starts navigation at the chosen destination every time a list arrives.
        navController.setGraph(navGraph, null)

    }

    override suspend fun invoke(p1: List<*>) {
        emit(p1)
    }
}
