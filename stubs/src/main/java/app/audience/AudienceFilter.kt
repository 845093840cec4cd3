// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// one user-trait filter of an audience.
package app.audience

import app.user.UserTrait

internal interface AudienceFilter {
    fun matches(userTraits: List<UserTrait>): Boolean
}
