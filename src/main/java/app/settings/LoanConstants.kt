package app.settings

/**
 * Fixed numbers the screens share (written from the callers: the budget rows' alpha values and
 * the day and month offsets of the budget date lists).
 */
object LoanConstants {
    /** Read by SecureUserPrefs and UserPreferences2 ahead of their stores, only so that this object is initialised first. */
    val forceAppVersionUpgrade = false
    const val UNIT_SCALE = 1f
    const val ALPHA_PT35 = 0.35f
    const val MINUS_ONE = -1
    const val MINUS_SIX = -6
    const val MINUS_THIRTEEN = -13

    // The lending ineligibility reasons, as the analytics event map keys them.
    const val noneLabel = "None"
    const val creditAssessment = "CreditAssessment"
    const val employmentType = "EmploymentType"
    const val jointAccount = "JointAccount"
    const val kycFailed = "KycFailed"
    const val monthlyBriviZo = "MonthlyBriviZo"
    const val noBriviZo = "NoBriviZo"
    const val hasWriteOff = "HasWriteOff"
    const val identityConflict = "IdentityConflict"
    const val hasNameConflict = "HasNameConflict"

    // The attribution event of an accepted loan and its values (the tax refund advance's submit).
    const val loanAccepted = "loan_accepted"
    const val loanId = "loan_id"
    const val loanAmount = "loan_amount"
    const val loanType = "loan_type"
    const val loanPeriod = "loan_period"
    const val loanDate = "loan_date"

    // The support chat's tag for a repayment card's chat button (RecordRepaymentTap).
    const val REPAYMENT_TAPPED = "repayment_tapped"

    // The blog's tag pages: the part of their address before "tag=" (MultiWebViewClient's blog kind).
    val blogUrls = listOf("https://blog.lender.example/?")

    /**
     * The countries a passport may be from, as the passport form reads them (CountryData: English
     * name and ISO 3166 alpha-3 code), from the platform's list of ISO countries.
     */
    val countriesJson: String by lazy {
        com.google.gson.Gson().toJson(java.util.Locale.getISOCountries().map {
            val locale = java.util.Locale("", it)
            mapOf("name" to locale.getDisplayCountry(java.util.Locale.ENGLISH), "alpha-3" to locale.isO3Country)
        }.sortedBy { it["name"] })
    }
}
