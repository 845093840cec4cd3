/*
 * This sets up the fragment's R.id.toolbar. When the view is created, it writes the title into the
 * toolbar_title child and makes the toolbar the support action bar if the activity is a
 * BaseFlowActivity. On start, the options menu is enabled when a back button is shown or the
 * fragment is Countable. On resume, the navigation button finishes the activity, or the icon is
 * removed when no back button is wanted. Pause clears the click listener and destroying the view
 * detaches the action bar.
 */
package app.ui.screen

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.flow2.BaseFlowActivity
import app.flow2.Countable
import app.flow3.DeferredBinder
import au.com.valbetec.R

class ToolbarScreen(
    private val initialIcon: Int? = null,
    private val initialTitle: CharSequence = "",
    private val showBackButton: Boolean = true
) : DeferredBinder() {

    private val toolbarId = R.id.toolbar

    /**
     * This is never assigned, so every navigation tap falls through to finishing the activity.
     */
    private val navigationClick: (() -> Unit)? = null

    override fun onStart()  {

        requireFragment().setHasOptionsMenu(showBackButton || requireFragment() is Countable)
    }

    override fun onPause() {

        getToolbar()?.setNavigationOnClickListener(null)
    }

    override fun onViewCreated(view: View) {

        getToolbar()?.let { toolbar ->
            toolbar.title = ""
            setTitle(initialTitle)
            (requireFragment().activity as? BaseFlowActivity)
                ?.setSupportActionBar(toolbar)
        }
    }

    override fun onResume() {
        getToolbar()?.apply {
            if(showBackButton) {
                setNavigationOnClickListener { navigationClick?.invoke() ?: run { requireFragment().activity?.finish() } }
            }
            else {
                navigationIcon = null
            }
        }

    }

    override fun onDestroyView() {
        getToolbar()?.run {
            (requireFragment().activity as? BaseFlowActivity)?.setSupportActionBar(null)
        }
    }

    fun getToolbar() = requireFragment().view?.findViewById<Toolbar>(toolbarId)

    fun setTitle(title: CharSequence) {
        // Nothing happens when there is no toolbar or no toolbar_title child.
        getToolbar()?.findViewById<TextView>(R.id.toolbar_title)?.text = title
    }
}
