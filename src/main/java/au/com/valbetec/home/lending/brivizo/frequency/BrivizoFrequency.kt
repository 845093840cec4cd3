/*
 * Defines the three pay frequencies, and each resolves its display title from a string resource
 * once, when the enum constants are first initialised.
 */
package au.com.valbetec.home.lending.brivizo.frequency

import au.com.valbetec.R
import strings.resolve

enum class BrivizoFrequency(val title: CharSequence) {
    WEEKLY(R.string.brivizo_frequency_weekly.resolve()),
    FORTNIGHTLY(R.string.brivizo_frequency_fortnightly.resolve()),
    MONTHLY(R.string.brivizo_frequency_monthly.resolve())
}
