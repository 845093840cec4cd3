// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the activity whose orientation audience conditions read.
package app.util.view

import android.app.Activity

open class ScreenOrientationProvider(val activity: Activity)
