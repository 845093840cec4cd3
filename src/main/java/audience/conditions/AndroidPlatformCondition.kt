/*
 * Matches when values holds the exact, case-sensitive string "android", inverted when negated.
 */
package audience.conditions

internal class AndroidPlatformCondition(private val values: List<String>, private val negated: Boolean) : AudienceCondition {
    override fun isMatch(): Boolean {
        val isMatch = values.contains("android")

        return if (negated) !isMatch else isMatch
    }
}
