/*
 * Keeps the institutions whose short name or any search alias contains the input, ignoring case,
 * or where the input is exactly "!<shortName> Bank". It then gives the result and the search text
 * to the adapter already attached.
 */
package app.oblavia

import app.databinding2.SearchListBinding
import app.ui.banks.BankListAdapter
import au.com.valbetec.basiq.views.fragments.BanksListFragment

class BanksListFilter(
    private val fragment: BanksListFragment,
    private val binding: SearchListBinding,
) {

    suspend fun filter(input: String) {
        val state = fragment.viewModel.state
        // A null institution list returns early and leaves the adapter untouched.
        val filteredList = state.financeInstitutionsList?.filter {
            it.shortName.lowercase().contains(input.lowercase()) ||
                input == "!${it.shortName} Bank" ||
                it.searchAliases?.any { alias -> alias.lowercase().contains(input.lowercase()) } == true
        } ?: return
        val adapter = binding.recyclerView.adapter as? BankListAdapter
        adapter?.apply {
            institutions = filteredList
            searchText = input
            notifyDataSetChanged()
        }
    }
}
