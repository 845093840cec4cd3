package app.oblavia

/** The waiting room's branding phases, by how long the bank link has been running. */
enum class KycSummaryViewModel { Initial, TwoMinutes, FiveMinutes, TenMinutes }
