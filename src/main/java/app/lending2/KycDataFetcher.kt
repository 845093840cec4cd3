/*
 * Loads the stored KYC answer from the eligibility service and uses it to pre-fill the eligibility
 * forms. The whole response goes into view-model state. The personal details, current address and
 * previous address are each copied into the user preferences only when present. Each identity
 * document that is present then selects its document type and copies its numbers.
 */
package app.lending2

import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import network.responses.throwIfError

class KycDataFetcher(private val viewModel: EligibilityViewModel) {

    suspend fun fetch() {
        val response = viewModel.eligibilityService.getKYCData()
        // An error response throws here, before any state or preference is written.
        response.throwIfError()

        // An empty body ends the fetch silently, leaving the state and preferences unchanged.
        val kycData = response.body() ?: return
        viewModel.reduce { copy(kycDataResponse = kycData) }

        kycData.detail?.also {
            viewModel.uiState.apply {
                firstName = it.firstName
                middleName = it.middleName
                lastName = it.lastName
                showMiddleName = it.showMiddleName
                dateOfBirth = it.dateOfBirth
            }
        }

        kycData.address?.also {
            viewModel.uiState.apply {
                currentUnitNumber = it.unitNumber
                currentStreetNumber = it.streetNumber
                currentStreetName = it.streetName
                currentStreetType = it.streetType
                currentSuburb = it.suburb
                setAddressState(it.state)
                currentPostcode = it.postCode
            }
        }

        kycData.previousAddress?.also {
            viewModel.uiState.apply {
                previousUnitNumber = it.unitNumber
                previousStreetNumber = it.streetNumber
                previousStreetName = it.streetName
                previousStreetType = it.streetType
                previousSuburb = it.suburb
                previousState = it.state
                previousPostcode = it.postCode
            }
        }

        // With no identity document, the document type stays as it was.
        val idDocument = kycData.idDocument ?: return

        // Documents are applied in a fixed order and each one selects its type, so the last one
        // present wins. For example, a licence and a passport together leave PASSPORT selected.
        idDocument.driverLicence?.also {
            // `selectDocumentType` waits on the launched reducer, so the state already holds the
            // type before the preferences below are written.
            viewModel.selectDocumentType(KycDocumentType.DRIVING_LICENCE)

            viewModel.uiState.apply {
                setLicenceNumber(it.idNumber)
                setLicenceState(it.state)
                setLicenceCardNumber(it.licenceCardNumber)
            }
        }

        idDocument.passport?.also {
            viewModel.selectDocumentType(KycDocumentType.PASSPORT)

            viewModel.uiState.apply {
                passportNumber = it.idNumber
                setCountryCode(it.country)
            }
        }

        val medicare = idDocument.medicare ?: return
        viewModel.selectDocumentType(KycDocumentType.MEDICARE_CARD)

        viewModel.uiState.apply {
            medicareNumber = medicare.idNumber
            medicareColour = medicare.color
            medicarePosition = medicare.positionOnCard
            // Validity parts are only stored when present
            medicare.validToDay?.let { medicareExpiryDay = it.toInt() }
            medicare.validToMonth?.let { medicareExpiryMonth = it.toInt() }
            medicare.validToYear?.let { medicareExpiryYear = it.toInt() }
        }
    }

}
