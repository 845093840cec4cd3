// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a click listener that runs itself.
package app.click

import android.view.View

abstract class ClickAction : View.OnClickListener, Runnable {
    override fun onClick(v: View?) = run()
}
