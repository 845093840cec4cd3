package testing

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Clicks the view [id] of the fragment's view. */
fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).performClick()

/** The text of the view [id] of the fragment's view. */
fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()
