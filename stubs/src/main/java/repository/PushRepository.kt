// Stand-in for the engagement SDK's push repository of one instance (MoEngage, not served by the
// registry), under the name push/SdkInstanceRegistry builds it by.
package repository

import local.LocalRepository
import model.SdkInstance

class PushRepository(val localRepository: LocalRepository, val sdkInstance: SdkInstance)
