package app.preferences

/** The keys of values the user preferences' store is read by directly (KoinDefinition: the provider's URL). */
enum class PreferenceKey { BASIQ_URL }
