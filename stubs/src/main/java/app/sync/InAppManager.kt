// Stand-in for the engagement SDK's in-app manager (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; no in-app campaigns run here.
package app.sync

import model.SdkInstance

class InAppManager(val sdkInstance: SdkInstance)
