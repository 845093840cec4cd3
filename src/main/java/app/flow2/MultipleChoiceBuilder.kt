/*
 * Gathers a multiple-choice dialog's texts, cancel flag and choices; build adds the screen
 * identifier and container type from DialogBuilder.
 */
package app.flow2

import au.com.valbetec.arch.view.Dialog
import dialog.DialogBuilder

class MultipleChoiceBuilder : DialogBuilder() {
    var titleResId: Int = 0
    var title: CharSequence? = null
    var message: CharSequence? = null
    var subtitle: CharSequence? = null
    var allowCancel: Boolean = true

    private val choices = mutableListOf<ActionItem>()

    /**
     * Appends in order, so repeated calls accumulate choices, duplicates included.
     */
    fun addChoices(list: List<ActionItem>) {
        choices.addAll(list)
    }

    fun build(): Dialog.MultipleChoice = Dialog.MultipleChoice(
        screen?.let { it.identifier },
        containerType,
        titleResId,
        title,
        message,
        subtitle,
        allowCancel,
        choices
    )
}
