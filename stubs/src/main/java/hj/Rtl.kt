// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers.
package hj

import android.content.res.Resources
import android.view.View

val Resources.isLayoutRtl: Boolean get() = configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
