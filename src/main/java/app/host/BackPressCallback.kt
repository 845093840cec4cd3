package app.host

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.flow2.BackPressHandler

/**
 * The back-press callback a screen registers with its activity: it asks the screen (a
 * [BackPressHandler]) first; a press the screen does not consume goes on to the activity's next
 * handler. [kind] is the variant the base passes (3: a screen's own handler).
 */
class BackPressCallback(
    enabled: Boolean,
    private val owner: Fragment,
    private val kind: Int,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        val handler = owner as? BackPressHandler ?: return
        if (!handler.onBackPressed()) {
            isEnabled = false
            owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
