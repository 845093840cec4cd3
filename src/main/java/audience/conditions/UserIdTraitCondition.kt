/*
 * Matches when the presence of a non-null user_id trait equals the Boolean in values[0]: true
 * requires the trait to be set, and false requires it to be absent.
 */
package audience.conditions

import app.traits.UserTraitsStore

internal class UserIdTraitCondition(
    private val values: List<Any>,
    private val negated: Boolean,
    private val userTraitsProvider: UserTraitsStore
) : AudienceCondition {

    override fun isMatch(): Boolean {
        val traits = userTraitsProvider.userTraits
        val isMatch = (traits.any { it.key == "user_id" && it.value != null }) == values[0] as Boolean

        return if (negated) !isMatch else isMatch
    }
}
