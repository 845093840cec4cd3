// Stand-in for the engagement SDK's app-exit handler of one instance (MoEngage, not served by the
// registry), which app/action/LogMessageSupplier builds.
package vo

import jp.SdkInstance

class AppExitHandler(val sdkInstance: SdkInstance)
