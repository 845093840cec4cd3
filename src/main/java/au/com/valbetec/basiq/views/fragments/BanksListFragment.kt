package au.com.valbetec.basiq.views.fragments

import app.databinding2.SearchListBinding
import app.flow3.DeferredBinder
import app.oblavia.BanksListFilter
import app.oblavia.BanksListFragmentHolder
import app.oblavia.BanksListUpdater
import app.oblavia.OblaViaBaseFragment
import au.com.valbetec.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.core.widget.doAfterTextChanged

/**
 * Choose a bank: the list the landing page loaded, filtered by the search text (BanksListFilter);
 * a row tap goes through BankClickDispatcher to ConnectBankAction, or to ReconnectBankAction after
 * the same-bank dialog for the bank already linked.
 */
class BanksListFragment : OblaViaBaseFragment<SearchListBinding>() {

    override val layoutId: Int = R.layout.fragment_banks_list

    override val components: List<DeferredBinder> = emptyList()

    /** What the list's rows report taps to. */
    val adapterListener = BanksListFragmentHolder(this)

    /** The bank the user has linked already, if any. */
    val linkedInstitutionId: String?
        get() = viewModel.currentState.userActionResponse?.linkedInstitutionId

    override fun onBindingCreated(binding: SearchListBinding) {
        val updater = BanksListUpdater(this, binding)
        val filter = BanksListFilter(this, binding)
        collectFlowWithHandler(
            { institutions -> updater.update(institutions) },
            viewModel2.stateFlow().map { it.financeInstitutionsList }.filterNotNull().distinctUntilChanged()
        )
        // Each change of the search text filters the list.
        binding.inputField.doAfterTextChanged { text ->
            launchInScope { filter.filter(text.toString()) }
        }
    }
}
