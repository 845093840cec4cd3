package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.network.contracts.EligibilityService

/** What the KYC address form submits the addresses to: the eligibility service. */
typealias KycStore = EligibilityService
