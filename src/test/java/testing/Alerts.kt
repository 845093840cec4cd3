package testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding3.BannerBinding
import app.dialog2.AlertDialogFragment
import org.robolectric.Shadows.shadowOf

/** The alert [screen] shows (the app's alert container), once one [titled] so is there: its title and buttons. */
fun shownAlert(screen: Fragment, millis: Long = 10_000, titled: (String) -> Boolean = { true }): Pair<String, List<Button>>? {
    val until = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        val alert = screen.childFragmentManager.findFragmentByTag("alert")
            ?.childFragmentManager?.findFragmentByTag("bp_fragment_dialog") as? AlertDialogFragment
        val binding = alert?.view?.let { DataBindingUtil.getBinding<BannerBinding>(it) }
        if (binding != null && titled(binding.title.text.toString())) return binding.title.text.toString() to buttons(binding.buttonContainer)
        Thread.sleep(20)
    }
    return null
}

private fun buttons(view: View): List<Button> = when (view) {
    is Button -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
    else -> emptyList()
}
