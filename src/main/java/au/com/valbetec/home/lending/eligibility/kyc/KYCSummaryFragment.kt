/*
 * Shows the KYC summary for the chosen document, with a consent text whose terms link opens a web
 * view through TermsLinkSpan. On binding it sets card visibility from the navigation argument,
 * builds the clickable consent text, and then starts collectors. The view model's userSummary
 * feeds SummaryBinder, termsAccepted feeds KycConsentEnabledCollector, and checkbox changes go to
 * KycConsentToggleAction. Tapping Next records a tracking event and runs SubmitKycWrapperJob. Only
 * when the job returns true does it save the redo flags in KycStore and navigate.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import android.text.SpannableString
import app.ui.screen.DefaultDialogScreen
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.databinding2.SummaryCardsBinding
import app.events.checkedFlow
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.lending2.EligibilityMilestoneFragment
import kotlinx.coroutines.flow.map
import viewevents.clicks
import app.data.KycStore
import org.koin.android.ext.android.inject

internal class KYCSummaryFragment :
    EligibilityMilestoneFragment<SummaryCardsBinding, KycEligibilityViewModel, KYCSummaryState>() {

    override val milestone: EligibilityMilestone = EligibilityMilestone.SUMMARY
    override val components = listOf<DeferredBinder>(DefaultDialogScreen())

    override val layoutId: Int = R.layout.fragment_kyc_summary
    override val currentScreen = Screens.KYC_PERSONAL_DETAILS_SUMMARY
    override val viewModel: KycEligibilityViewModel by fragmentViewModel()
    /**
     * Carries selectedDocument, which alone decides which summary card is visible.
     */
    private val navArgs: KYCSummaryFragmentArgs by navArgs()
    /**
     * Resolved lazily by Koin, so it is first created on a successful submit.
     */
    private val kycStore: KycStore by inject()

    override fun onBindingCreated(binding: SummaryCardsBinding) {
        // Exactly one of the three document cards is shown, chosen by the navigation argument;
        // the other two are hidden.
        binding.thirdCard.isVisible = navArgs.selectedDocument == KycDocumentType.PASSPORT
        binding.secondCard.isVisible = navArgs.selectedDocument == KycDocumentType.MEDICARE_CARD
        binding.firstCard.isVisible = navArgs.selectedDocument == KycDocumentType.DRIVING_LICENCE

        // The link text must occur inside the consent text for the span range below to be valid.
        val termsText = getString(R.string.summary_consent)
        val termsLink = getString(R.string.online_identity_verification_term)
        val spannableText = SpannableString(termsText)

        // Covers the first occurrence of the link text: if it starts at index 40 and is 30
        // characters long, indexes 40 to 69 become clickable. If the link text is absent, indexOf
        // gives -1 and the range is invalid. Exclusive flags keep text inserted at either edge out
        // of the span.
        spannableText.setSpan(
            TermsLinkSpan(this),
            termsText.indexOf(termsLink),
            termsText.indexOf(termsLink) + termsLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // terms link would never open.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        binding.titleView.setText(spannableText, TextView.BufferType.SPANNABLE)

        // Start observing state
        collectStateFlow(SummaryBinder(binding)::bind, viewModel.stateFlow().map { it.userSummary })
        // Next stays disabled until the consent is given.
        launchCollect(KycConsentEnabledCollector(null, binding), viewModel.stateFlow().map { it.termsAccepted })

        // Each consent change is tracked and stored.
        launchCollect(KycConsentToggleAction(this, null), binding.checkBox.checkedFlow(false))

        // Every Next tap is tracked before submission, whatever the submit result.
        launchCollect({
            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
            // The consent goes to the backend; the summary then ends the forms.
            if (SubmitKycWrapperJob(viewModel, eligibilityViewModel2.state.isResubmission)() == true) {
                // What the dashboard's success dialog says once the check ends (a redo, details changed).
                eligibilityViewModel2.state.run { kycStore.setKycRedo(isResubmission, detailsChanged) }
                // Reached only when the job returns exactly true; a false or null result stores
                // nothing and keeps the user here.
                eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.SUMMARY)
            }
        }, binding.actionButton.clicks())
    }
}
