// Stand-in for the engagement SDK's (MoEngage, not served by the registry) holder of its default
// instance, which the sign-in handlers in app/auth read: `client` is the instance the app set up, and
// null while none is (nothing in this app sets one up, so the sign-in handlers skip the link).
package sdk

import model.SdkInstance

object SdkRegistry {
    @JvmStatic
    @Volatile
    var client: SdkInstance? = null
}
