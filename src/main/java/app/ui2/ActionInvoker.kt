/*
 * Maps a fixed integer action id to one SelectionManager operation, so a single function object
 * can stand for several selection actions. Ids 0 to 3 run paste, enter selection mode, copy or
 * cut, and return true. Ids 4 to 6 run copy, cut or paste and then hide the selection toolbar. Any
 * other id selects all.
 */
package app.ui2

import selection.SelectionManager

class ActionInvoker(private val target: SelectionManager, private val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        val result = when (actionId) {
            // Id 3 is not matched by the inner when and falls to its else branch, so it cuts.
            0, 1, 2, 3 -> {
                when (actionId) {
                    0 -> {
                        target.paste()
                    }
                    1 -> {
                        target.enterSelectionMode(true)
                    }
                    2 -> {
                        target.copy(true)
                    }
                    else -> {
                        target.cut()
                    }
                }
                true
            }
            else -> {
                // Toolbar actions also hide the toolbar afterwards
                when (actionId) {
                    4 -> {
                        target.copy(true)
                        target.hideSelectionToolbar()
                    }
                    5 -> {
                        target.cut()
                        target.hideSelectionToolbar()
                    }
                    6 -> {
                        target.paste()
                        target.hideSelectionToolbar()
                    }
                    else -> target.selectAll()
                }
                // Every id outside 0 to 3 returns Unit instead of true, including negative ids;
                // ids other than 4, 5 and 6 select all without hiding the toolbar.
                Unit
            }
        }
        return result
    }

}
