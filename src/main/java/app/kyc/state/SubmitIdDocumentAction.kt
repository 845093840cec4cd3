/*
 * Sends the Medicare card to the eligibility service as an ID document. The form's number and
 * position are saved to the preferences first, so the card is built entirely from saved values
 * along with the colour and expiry, and the verified flag is passed alongside.
 */
package app.kyc.state

import au.com.valbetec.data.frankie.KYCIdDocument
import au.com.valbetec.data.frankie.MedicareCard
import responses.checkSuccess

class SubmitIdDocumentAction(
    private val viewModel: MedicareDetailsViewModel,
    private val verified: Boolean
) {
    suspend operator fun invoke() {
        val state = viewModel.state
        viewModel.colourPrefs.medicareNumber = state.medicareCardNumber.value
        viewModel.colourPrefs.medicarePosition = state.medicareCardPosition.value
        viewModel.eligibilityService.idDocument(
            KYCIdDocument(
                null,
                null,
                MedicareCard(
                    viewModel.colourPrefs.medicareNumber,
                    viewModel.colourPrefs.medicareColour,
                    viewModel.colourPrefs.medicarePosition,
                    viewModel.colourPrefs.medicareExpiryDay,
                    viewModel.colourPrefs.medicareExpiryMonth,
                    viewModel.colourPrefs.medicareExpiryYear,
                ),
                verified
            )
        ).checkSuccess()
    }
}
