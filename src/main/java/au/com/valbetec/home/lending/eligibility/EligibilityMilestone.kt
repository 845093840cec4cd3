package au.com.valbetec.home.lending.eligibility

/**
 * The steps of the lending eligibility forms, in the order the navigator walks them.
 * [step] drives the container's three progress bars (employment, bank, identity): each whole
 * step fills one bar, and a negative step hides them (the landing screens).
 */
enum class EligibilityMilestone(val step: Float) {
    INITIAL(-1f),
    INITIAL_REDO(-1f),
    EMPLOYMENT_DETAILS(0.5f),
    BANK_FORMS(1.5f),
    BANK_CONFIRMATION(1.5f),
    DOCUMENT_SELECTION(2.1f),
    DRIVERS_LICENSE_STATE(2.2f),
    DRIVERS_LICENSE_DETAILS(2.3f),
    MEDICARE_DETAILS(2.3f),
    PASSPORT_DETAILS(2.3f),
    PERSONAL_DETAILS(2.5f),
    CURRENT_ADDRESS(2.6f),
    PREVIOUS_ADDRESS(2.7f),
    SUMMARY(2.9f)
}
