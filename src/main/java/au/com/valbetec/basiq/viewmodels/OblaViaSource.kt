package au.com.valbetec.basiq.viewmodels

/** Where bank linking was started from. */
enum class OblaViaSource {
    CASH_OUT,
    NON_CASH_OUT,
    INSIGHTS,
}
