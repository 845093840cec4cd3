// Stand-in for the engagement SDK's (MoEngage, not served by the registry) holder of its default
// instance, which the sign-in handlers in app/auth read: `client` is the instance the app set up
// (MyApplication, through MoEngageManager.initialise), and null while none is.
package sdk

import model.SdkInstance

object SdkRegistry {
    @JvmStatic
    @Volatile
    var client: SdkInstance? = null
}
