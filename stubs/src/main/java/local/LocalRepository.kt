// Stand-in for the engagement SDK's local store of one instance (MoEngage, not served by the registry),
// under the name push/SdkInstanceRegistry builds it by.
package local

import android.content.Context
import model.SdkInstance

class LocalRepository(val context: Context, val sdkInstance: SdkInstance)
