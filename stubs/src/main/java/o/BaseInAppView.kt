// Stand-in for the base of the engagement SDK's in-app views (MoEngage, not served by the registry), under
// the name app/inapp3 extends: the activity the campaign shows in.
package o

import android.app.Activity
import e4.ViewCreationMeta
import rq.CampaignPayload

abstract class BaseInAppView(val activity: Activity, payload: CampaignPayload, viewCreationMeta: ViewCreationMeta)
