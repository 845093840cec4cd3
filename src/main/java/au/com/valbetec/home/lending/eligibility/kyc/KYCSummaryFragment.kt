package au.com.valbetec.home.lending.eligibility.kyc

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import databinding.FragmentKycSummaryBinding
import app.lending2.EligibilityMilestoneFragment
import app.lending2.EligibilityViewModel
import events.clicks
import kotlinx.coroutines.flow.map
import loading.LoadingDispatcher
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import widget.checkedChanges

internal class KYCSummaryFragment :
    EligibilityMilestoneFragment<FragmentKycSummaryBinding, KycEligibilityViewModel, KYCSummaryState>() {

    override val milestone: EligibilityMilestone = EligibilityMilestone.SUMMARY
    override val plugins = listOf(DefaultDialogScreen(), ViewLoadingConfig(
        loadingDispatcher = LoadingDispatcher.KYC_SUMMARY,
        buttonIds = listOf(R.id.button_next)
    ))

    override val layoutId: Int = R.layout.fragment_kyc_summary
    override val currentScreen = Screens.KYC_PERSONAL_DETAILS_SUMMARY
    override val viewModel: KycEligibilityViewModel by assistedViewModel()
    private val eligibilityViewModel: EligibilityViewModel by assistedViewModel(true)
    private val navArgs: KYCSummaryFragmentArgs by navArgs()

    override fun onBindingCreated(binding: FragmentKycSummaryBinding) {
        // Exactly one of the three document layouts is shown, chosen by the navigation argument;
        // the other two are hidden.
        binding.layoutPassport.isVisible = navArgs.selectedDocument == KycDocumentType.PASSPORT
        binding.layoutMedicare.isVisible = navArgs.selectedDocument == KycDocumentType.MEDICARE_CARD
        binding.layoutDriversLicense.isVisible = navArgs.selectedDocument == KycDocumentType.DRIVING_LICENCE

        val termsText = getString(R.string.summary_consent)
        val termsLink = getString(R.string.online_identity_verification_term)
        val spannableText = SpannableString(termsText)

        // The span covers the first occurrence of the link string inside the consent text;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        spannableText.setSpan(
            TermsLinkSpan(this),
            termsText.indexOf(termsLink),
            termsText.indexOf(termsLink) + termsLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // terms link would not open.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        // The SPANNABLE buffer type keeps the clickable span attached to the displayed text.
        binding.titleView.setText(spannableText, TextView.BufferType.SPANNABLE)

        // Start observing state
        collectStateFlow(viewModel.state.map { it.summary }) { summary ->
            binding.summaryNameValue.text = summary.name
            binding.summaryDobValue.text = summary.dob
            binding.summaryAddressValue.text = summary.currentAddress
            binding.summaryPreviousAddressValue.text = summary.previousAddress
            binding.dlStateValue.text = summary.state
            binding.dlValue.text = summary.licenceNumber
            binding.dlImgValue.text = summary.licenceCardNumber
            binding.passportValue.text = summary.passportNumber
            binding.passportCountryValue.text = summary.countryName
            binding.medicareValue.text = summary.medicareNumber
        }
        // Next stays disabled until the state reports kycEnabled.
        collectStateFlow(viewModel.state.map { it.kycEnabled }) { kycEnabled ->
            binding.buttonNext.isEnabled = kycEnabled
        }

        // Each consent checkbox change is forwarded as IdToggled, only while the fragment is
        // resumed.
        binding.checkboxAgreement.checkedChanges(false).collectWhenResumed { isConsentEnabled ->
            viewModel.action(KycConsentAction.IdToggled(isConsentEnabled))
        }

        binding.buttonNext.clicks().collectWhenResumed {
            // The selected document type is passed on, so the next step uses the same document
            // this screen displayed.
            viewModel.action(NextAction(navArgs.selectedDocument))
        }
    }
}
