package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The words of [view] and every view it holds, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Clicks the view [id] of the fragment's view; a button tapped must show a word. */
fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).let { view ->
    if (view is Button && view !is CompoundButton) assertTrue("the button ${view.resources.getResourceEntryName(id)} shows no word", view.text.isNotBlank())
    view.performClick()
}

/** The text of the view [id] of the fragment's view. */
fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

/** The views [ids] of this page stand one under another, none over the other; its edit texts span most of it. */
fun View.assertStacks(vararg ids: Int) {
    // the next frame lays out what the last changes asked for
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    val views = ids.map { requireViewById<View>(it) }
    views.filterIsInstance<EditText>().forEach { assertTrue("${it.width} of $width", it.width > width / 2) }
    assertInTurn(*views.toTypedArray())
}

/** The view's top in its window. */
fun View.windowTop(): Int = IntArray(2).also { getLocationInWindow(it) }[1]

/** [views] stand one under another (with [beside], one after another), none over the one before. */
fun assertInTurn(vararg views: View, beside: Boolean = false) = views.map { view ->
    IntArray(2).also { view.getLocationInWindow(it) }.let { if (beside) it[0] to view.width else it[1] to view.height }
}.zipWithNext().forEach { (before, next) -> assertTrue(views.joinToString { it.javaClass.simpleName } + " $before $next", before.first + before.second <= next.first) }

/** As [assertStacks], the views inside this page's view [holder] (its scroll view). */
fun View.assertStacksIn(holder: Int, vararg ids: Int) {
    val scroll = requireViewById<View>(holder)
    ids.forEach { id -> assertTrue(generateSequence<ViewParent>(requireViewById<View>(id).parent) { it.parent }.any { it === scroll }) }
    assertStacks(*ids)
}
