// Stand-in for the engagement SDK's API client (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; nothing is sent to the SDK's servers from here.
package wp

import model.SdkInstance

class ApiClient(val sdkInstance: SdkInstance, val sessionHandler: Any, val kind: Int)
