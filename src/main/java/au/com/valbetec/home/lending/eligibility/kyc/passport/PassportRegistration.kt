package au.com.valbetec.home.lending.eligibility.kyc.passport

/** What the passport form does when its view model is made (written from its caller): runs [block]. */
internal fun PassportDetailsViewModel.register(block: () -> Unit) = block()
