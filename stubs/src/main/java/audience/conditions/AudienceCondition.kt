// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// one condition of a survey's audience.
package audience.conditions

internal interface AudienceCondition {
    fun isMatch(): Boolean
}
