package locale

import java.util.Locale

/** The locales an input method is hinted to use, in order of preference. */
data class LocaleList(val locales: List<Locale>) {
    companion object {
        val Empty = LocaleList(emptyList())
    }
}
