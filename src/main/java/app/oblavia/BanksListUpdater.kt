package app.oblavia

import app.databinding2.SearchListBinding
import app.dispatch.SpacingDecoration
import app.region.RecyclerViewBinder
import app.theme.dimenPx
import app.ui.banks.BankListAdapter
import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.BanksListFragment
import au.com.valbetec.data.basiq.InstitutionsDetail

class BanksListUpdater(
    private val fragment: BanksListFragment,
    private val binding: SearchListBinding,
) {

    /**
     * Each call builds a new adapter seeded with the current search text. The first call adds the
     * spacing decoration, including after the last item; later calls keep it.
     */
    suspend fun update(institutions: List<InstitutionsDetail>) {
        with(binding.recyclerView) {
            val adapter = BankListAdapter(
                financialInstitutionList = institutions,
                institutionClickListener = fragment.adapterListener,
                searchText = binding.inputField.text.toString(),
            )

            RecyclerViewBinder.setup(this, adapter, null)
            if (itemDecorationCount == 0) addItemDecoration(
                SpacingDecoration(
                    spacingPx = dimenPx(R.dimen.unit_2x, binding.root.context),
                    shouldSkipLast = false,
                ),
            )
        }
    }
}
