package au.com.valbetec.data.lending

import xn.b_2

/**
 * All fields are mutable. declineReason falls back to UNKNOWN when omitted.
 */
data class Decline(
    @b_2("declineTitle")
    var declineTitle: String? = "",
    @b_2("declineDescription")
    var declineDescription: String? = "",
    @b_2("declineReason")
    var declineReason: DeclineReason = DeclineReason.UNKNOWN,
    @b_2("learnMoreLink")
    var learnMoreLink: String? = ""
)
