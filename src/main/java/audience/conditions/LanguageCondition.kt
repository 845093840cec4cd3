/*
 * Matches when any value equals the default locale's language code or its English display name,
 * case-sensitively; for an English locale, "en" or "English" match but "EN" does not.
 */
package audience.conditions

import app.locale.LocaleTracker
import java.util.Locale

internal class LanguageCondition(
    private val values: List<String>,
    private val negated: Boolean,
    private val localeProvider: LocaleTracker
) : AudienceCondition {

    override fun isMatch(): Boolean {
        val currentLocale: Locale = Locale.getDefault()

        val isMatch = values.any {
            it == currentLocale.language || it == currentLocale.getDisplayLanguage(Locale.ENGLISH)
        }

        return if (negated) !isMatch else isMatch
    }
}
