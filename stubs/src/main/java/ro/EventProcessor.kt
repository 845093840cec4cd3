// Stand-in for the engagement SDK's event processor (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; no events are sent from here.
package ro

import android.content.Context
import model.SdkInstance

class EventProcessor(val context: Context, val sdkInstance: SdkInstance)
