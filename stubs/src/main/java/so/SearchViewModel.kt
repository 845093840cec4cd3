// Stand-in for the engagement SDK's session handler (MoEngage, not served by the registry), under the name
// app/action/InstanceRegistry uses; it holds the context and instance.
package so

import android.content.Context
import model.SdkInstance

class SearchViewModel(val context: Context, val sdkInstance: SdkInstance)
