// Stand-in for the engagement SDK's data accessor factory (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it hands out the instance's store.
package app.util

import android.content.Context
import model.SdkInstance

object StorageProvider {
    fun getDataAccessor(context: Context, sdkInstance: SdkInstance): Any =
        context.getSharedPreferences("sdk_" + sdkInstance.instanceMeta.instanceId, Context.MODE_PRIVATE)
}
