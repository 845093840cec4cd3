// Stand-in for the engagement SDK's per-instance application hook (MoEngage, not served by the registry):
// the stand-in watches no activities.
package registry

import android.app.Application
import model.SdkInstance

class SdkHolder private constructor() {
    fun attach(application: Application) {}

    companion object {
        @JvmStatic
        fun forInstance(instance: SdkInstance) = SdkHolder()
    }
}
