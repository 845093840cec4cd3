/*
 * Prefills the address form by the fragment's milestone: CURRENT_ADDRESS asks for the CURRENT
 * address type, every other milestone for PREVIOUS.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone

internal class SyncAddressTypeJob(private val fragment: KYCAddressFragment) {
  suspend operator fun invoke() {
    val addressType = when (fragment.args.eligibilityMilestone) {
      EligibilityMilestone.CURRENT_ADDRESS -> AddressType.CURRENT
      else -> AddressType.PREVIOUS
    }
    fragment.viewModel.prefillAddress(addressType)
  }
}
