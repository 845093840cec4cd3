// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// a click listener whose work is run() (app/survey/csat/AnswerSelectTask).
package listeners

import android.view.View

abstract class ClickTask : View.OnClickListener {
    abstract fun run()
    override fun onClick(v: View?) = run()
}
