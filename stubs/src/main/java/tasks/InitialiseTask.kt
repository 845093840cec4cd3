// Stand-in for the engagement SDK's set-up job (MoEngage, not served by the registry): it logs that the
// instance is ready; the stand-in has nothing else to load.
package tasks

import android.content.Context
import com.moengage.core.MoEngage
import model.SdkInstance

class InitialiseTask(
    private val instance: SdkInstance,
    private val initializer: MoEngage.Initializer,
    private val engage: MoEngage,
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() = instance.logger.log { "initialise() : ${instance.meta.instanceId} ready" }
}
