package app.dialog2

import app.flow2.ActionItem

/**
 * A screen that offers action items (a dialog's are none).
 */
interface ScreenFragment {
    val items: List<ActionItem>
}
