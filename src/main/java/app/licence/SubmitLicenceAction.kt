/*
 * Copies the edited licence fields into formState, converting the expiry from dd/MM/yy to the
 * server timestamp pattern. It then builds a KYC driver licence document from the stored values
 * and sends it through eligibilityService.
 */
package app.licence

import au.com.valbetec.data.frankie.DriverLicence
import au.com.valbetec.data.frankie.KYCIdDocument
import network.responses.throwIfError
import java.text.SimpleDateFormat

internal suspend fun LicenceDetailsViewModel.submitLicenceAction(forceRefresh: Boolean) {
    val currentState = state
    formState.setLicenceNumber(currentState.licenceNumber.value)
    val preciseDob = currentState.licenceExpiryDate.value
    val formatter = SimpleDateFormat("dd/MM/yy")
    // Both formatters use the default time zone, so a parsed date comes out as local midnight with
    // a literal Z suffix.
    val serverFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
    // A date that cannot be parsed is sent as an empty string
    val serverFormatDate = try {
        serverFormatter.format(formatter.parse(preciseDob))
    } catch (e: Exception) {
        ""
    }
    formState.setLicenceExpiry(serverFormatDate)
    formState.setLicenceCardNumber(currentState.licenceCardNumber.value)
    val body = KYCIdDocument(
        DriverLicence(
            formState.licenceNumber(),
            if (formState.licenceState()
                    .isNullOrBlank()
            ) null else formState.licenceState(),
            formState.licenceExpiry(),
            formState.licenceCardNumber()
        ), null, null, forceRefresh
    )
    eligibilityService.idDocument(body).throwIfError()
}
