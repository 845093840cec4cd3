// Stand-in for the engagement SDK's activity tracking (MoEngage, not served by the registry): the stand-in
// tracks nothing.
package tracking

import android.app.Application

object Tracker {
    fun register(application: Application) {}
}
