/*
 * Lists the identity document types and lets the user pick one. The view model's documentTypes
 * flow is ignored while it is null. Otherwise DocumentListMapper renders it into a
 * DashboardAdapter. Each KycDocumentTypeRowItem row gets a click listener that launches
 * DocumentSelectionTracker for that row. The title is fully bold, and the subtitle is built from
 * resource text combined with a separate bold warning phrase.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import adapters.DashboardAdapter
import android.graphics.Typeface
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.databinding2.BaseRecyclerTextsBinding
import app.dispatch.SpacingDecoration
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.lending2.EligibilityMilestoneFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import text.asStyled
import text.textResource
import text.withBold

class KycDocumentSelectionFragment :
    EligibilityMilestoneFragment<BaseRecyclerTextsBinding, KycDocumentSelectionViewModel, KycDocumentSelectionViewModel.State>() {
    override val milestone: EligibilityMilestone = EligibilityMilestone.DOCUMENT_SELECTION
    override val layoutId: Int = R.layout.fragment_eligibility_kyc_document_selection
    override val currentScreen = Screens.KYC_IDENTITY_DOCUMENT_TYPE
    override val components = emptyList<DeferredBinder>()
    override val viewModel: KycDocumentSelectionViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: BaseRecyclerTextsBinding) {
        // The same adapter instance gets both the rendered rows and the click registration below;
        // they must match for taps to reach rendered rows.
        val kycDocumentsListAdapter = DashboardAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = kycDocumentsListAdapter
        binding.recyclerView.addItemDecoration(
            SpacingDecoration(resources.getDimensionPixelSize(R.dimen.unit_2x), false)
        )
        binding.titleView.text = textResource(R.string.message_accept_the_document).asStyled(Typeface.BOLD)

        binding.subtitleView.text = textResource(R.string.message_photo_age_card_not_supported).withBold(
            textResource(
                R.string.message_photo_warn_bold
            )
        )

        // Each type is a row, in order, once the list is there (DocumentListMapper).
        launchCollect(DocumentListMapper(kycDocumentsListAdapter, null), viewModel.stateFlow().map { it.documentTypes }.filterNotNull())

        // A tapped row is tracked, and its document type chosen (DocumentSelectionTracker).
        kycDocumentsListAdapter.register<KycDocumentTypeRowItem> { rowBinding, row ->
            (rowBinding as androidx.databinding.ViewDataBinding).root.setOnClickListener {
                // A new tracker is built on each click from the tapped row, and it runs inside a
                // launched coroutine so it can suspend.
                launchInScope { DocumentSelectionTracker(this@KycDocumentSelectionFragment, row as KycDocumentTypeRowItem)() }
            }
        }
    }
}
