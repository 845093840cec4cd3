// Stand-in for the engagement SDK's local data source (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it holds the instance's store.
package core.storage

import android.content.Context
import model.SdkInstance

class LocalDataSource(val context: Context, val dataAccessor: Any, val sdkInstance: SdkInstance)
