package au.com.valbetec.home.lending.eligibility.kyc

import adapter.DashboardAdapter
import android.graphics.Typeface
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import databinding.FragmentEligibilityKycDocumentSelectionBinding
import decoration.SpacingDecoration
import app.lending2.EligibilityMilestoneFragment
import app.lending2.EligibilityViewModel
import kotlinx.coroutines.flow.map
import plugin.FragmentPlugin
import recycler.adapter
import resources.dimenPixelSize
import text.asStyled
import text.textResource
import text.withBold

class KycDocumentSelectionFragment :
    EligibilityMilestoneFragment<FragmentEligibilityKycDocumentSelectionBinding, KycDocumentSelectionViewModel, KycDocumentSelectionViewModel.State>() {
    override val milestone: EligibilityMilestone = EligibilityMilestone.DOCUMENT_SELECTION
    override val layoutId: Int = R.layout.fragment_eligibility_kyc_document_selection
    override val currentScreen = Screens.KYC_IDENTITY_DOCUMENT_TYPE
    override val plugins = emptyList<FragmentPlugin>()
    override val viewModel: KycDocumentSelectionViewModel by assistedViewModel()
    private val eligibilityViewModel: EligibilityViewModel by assistedViewModel(true)

    override fun onBindingCreated(binding: FragmentEligibilityKycDocumentSelectionBinding) {
        val kycDocumentsListAdapter = DashboardAdapter()
        binding.kycDocumentSelectionDocumentTypes.adapter(kycDocumentsListAdapter, null)
        // Rows are separated by the unit_2x dimension converted to pixels for this context.
        binding.kycDocumentSelectionDocumentTypes.addItemDecoration(
            SpacingDecoration(
                thickness = dimenPixelSize(
                    R.dimen.unit_2x,
                    requireContext()
                ), header = false
            )
        )
        binding.titleView.text = textResource(R.string.message_accept_the_document).asStyled(Typeface.BOLD)

        // The subtitle text has the warning phrase inside it rendered in bold.
        binding.subtitleView.text = textResource(R.string.message_photo_age_card_not_supported).withBold(
            textResource(
                R.string.message_photo_warn_bold
            )
        )

        // A null list, the state default, is submitted as empty, so the adapter shows no rows
        // until items arrive.
        collectStateFlow(viewModel.state.map { it.documentItems }) { documentItems ->
            kycDocumentsListAdapter.submit(documentItems.orEmpty())
        }

        // A tapped row sends its document type to the view model; the second handler argument is
        // ignored.
        kycDocumentsListAdapter.addHandler<KycDocumentClick> { click, _ ->
            viewModel.action(KycDocumentTypeAction(click.type))
        }
    }
}
