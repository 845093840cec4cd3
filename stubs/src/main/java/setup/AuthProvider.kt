// Stand-in for the engagement SDK's builder (MoEngage, not served by the registry): the application and the
// configuration app/push2/MoEngageManager fills. The app id is the setting `moengage_app_id` (none is given here).
package setup

import android.app.Application
import config.ActionConfig
import config.LogConfig
import config.SkewConfig
import config.StorageConfig
import integration.SyncMode

class AuthProvider(val application: Application) {
    val appId: String = application.getString(au.com.valbetec.R.string.moengage_app_id)
    val config = SdkConfig().also { it.appId = appId }
}

class SdkConfig {
    var appId = ""
    var actionConfig: ActionConfig? = null
    var skewConfig: SkewConfig? = null
    val moduleConfig = ModuleConfig()
    val integration = SyncMode.NONE
}

class ModuleConfig {
    var storageConfig: StorageConfig? = null
    var logConfig: LogConfig? = null
}
