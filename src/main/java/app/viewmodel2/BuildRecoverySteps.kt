/*
 * Builds the coroutine that start() runs on the primary queue to decide which recovery forms
 * exist. It reads the user's details once and creates the name form only if a name part is empty.
 * It creates the phone form only if the mobile is empty, and the reset form only while the reset
 * flag is on. A null form marks a skipped step, since advance() checks these state fields to
 * choose what comes next.
 */
package app.viewmodel2

import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.PhoneNumber
import kotlinx.coroutines.CoroutineScope
import signup.forms.NameForm as LegacyPersonNameForm
import signup.forms.UserPhoneForm as LegacyPhoneNumberForm
import signup.forms.PhoneEntryForm as ResetPhoneNumberForm

/**
 * Creates the forms for the user details that are still missing and stores them in the state.
 */
fun buildRecoverySteps(viewModel: DataRecoveryFlowViewModel): suspend CoroutineScope.() -> Unit = {
  val userDetail = viewModel.userRepo.userDetail(false)
  val legacyPersonNameForm =
    if (userDetail.firstName.isEmpty() || userDetail.lastName.isEmpty()) {
      // Prefilled from the legacy details, with a missing legacy value falling back to empty text.
      LegacyPersonNameForm(
        viewModel.userRepo,
        PersonName(viewModel.legacyDetails.legacyFirstName ?: "", viewModel.legacyDetails.legacyLastName ?: ""),
        R.string.legacy_name_title.string, R.string.legacy_name_subtitle.string,
        R.string.legacy_name_cta.string
      )
    } else {
      null
    }

  val legacyPhoneNumberForm =
    if (userDetail.mobile.isEmpty()) {
      LegacyPhoneNumberForm(
        viewModel.userRepo,
        viewModel.loginService,
        PhoneNumber(viewModel.legacyDetails.legacyMobileNumber ?: ""),
        R.string.legacy_mobile_title.string,
        R.string.legacy_mobile_cta.string
      )

    } else null

  val resetPhoneNumberForm = if (viewModel.featureFlags.isPhoneNumberResetEnabled) {
    ResetPhoneNumberForm(
      viewModel.loginService,
      R.string.legacy_mobile_title.string,
      R.string.legacy_mobile_cta.string,
      { phoneNumber ->
        viewModel.setState { copy(phoneNumber = phoneNumber) }
        // The number is stored first, then advance() moves to PHONE_NUMBER_VALIDATION and opens
        // the code screen.
        viewModel.advance(DataRecoveryMilestone.RESET_PHONE_NUMBER)
      }
    )

  } else null

  viewModel.setState {
    // A single update sets all three fields together, so nulls also replace any forms set earlier.
    copy(
      legacyPersonNameForm = legacyPersonNameForm,
      legacyPhoneNumberForm = legacyPhoneNumberForm,
      resetPhoneNumberForm = resetPhoneNumberForm
    )
  }
}
