package testing

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue

/** Clicks the view [id] of the fragment's view; a button tapped must show a word. */
fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).let { view ->
    if (view is Button && view !is CompoundButton) assertTrue("the button ${view.resources.getResourceEntryName(id)} shows no word", view.text.isNotBlank())
    view.performClick()
}

/** The text of the view [id] of the fragment's view. */
fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()
