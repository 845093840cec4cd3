// Stand-ins for the engagement SDK's set-up log texts (MoEngage, not served by the registry).
package startup

import com.moengage.core.MoEngage
import model.SdkInstance

class SdkInitTask(private val initializer: MoEngage.Initializer, private val instance: SdkInstance, private val kind: Int) : () -> String {
    override fun invoke() = if (kind == 0) "initialise() : instance ${instance.meta.instanceId} already set up"
    else "initialise() : instance ${instance.meta.instanceId} set up"
}

class SdkTask(private val initializer: MoEngage.Initializer, private val kind: Int) : () -> String {
    override fun invoke() = when (kind) {
        1 -> "initialise() : started"
        2 -> "initialise() : done"
        else -> "initialise() : logging failed"
    }
}
