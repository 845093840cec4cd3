// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the user traits the app has set, which audience conditions read.
package app.traits

import app.user.UserTrait

open class UserTraitsStore(initial: List<UserTrait> = emptyList()) {
    var userTraits: List<UserTrait> = initial
}
