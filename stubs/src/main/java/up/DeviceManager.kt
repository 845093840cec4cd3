// Stand-in for the engagement SDK's device manager (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it holds its data sources.
package up

import core.storage.LocalDataSource
import model.SdkInstance
import wp.RemoteDataSource

class DeviceManager(val remote: RemoteDataSource, val local: LocalDataSource, val sdkInstance: SdkInstance)
