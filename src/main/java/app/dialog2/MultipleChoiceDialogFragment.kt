/*
 * Shows a list of choices taken from the fragment arguments, optionally filtered by a search box,
 * and reports the picked choice through a shared flow. onBindingCreated rebuilds a
 * Dialog.MultipleChoice from the bundle, fills the title, message and list, then wires row taps
 * and the close button. A row tap emits its ActionItem into eventChannel, which dialogScope
 * exposes read-only; destroying the fragment emits DismissOption into the same flow.
 */
package app.dialog2

import androidx.core.view.isVisible
import app.adapter.DashboardAdapter
import app.binding.LayoutMultipleChoiceDialogBinding
import app.flow2.ActionItem
import app.flow2.DismissOption
import app.recycler.bind
import reactivecircus.flowbinding.android.widget.textChanges
import viewevents.clicks
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

internal class MultipleChoiceDialogFragment : BaseDialogFragment<LayoutMultipleChoiceDialogBinding, ActionItem>() {
    override val layoutId = au.com.valbetec.R.layout.layout_multiple_choice_dialog
    /**
     * The one extra buffer slot lets tryEmit pass an item to a slow collector without suspending;
     * if that slot is still full, tryEmit returns false and the item is not delivered.
     */
    internal val eventChannel = MutableSharedFlow<ActionItem>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override val dialogScope: SharedFlow<ActionItem> get() = eventChannel.asSharedFlow()

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy cannot suspend, so tryEmit is used to send the dismissal.
        eventChannel.tryEmit(DismissOption)
    }

    override fun onBindingCreated(binding: LayoutMultipleChoiceDialogBinding) {
        super.onBindingCreated(binding)

        // Without arguments nothing below runs, so the views keep their layout defaults and row
        // taps emit nothing.
        val arg = arguments ?: return
        // A missing container_type reaches fromValue as an empty string, and missing choices
        // become an empty list.
        val dialog = Dialog.MultipleChoice(
            screenName = arg.getString("screen_name"),
            containerType = FragmentContainerType.fromValue(arg.getString("container_type", "")),
            rowLayoutId = arg.getInt("row_layout_id"),
            title = arg.getCharSequence("title"),
            message = arg.getCharSequence("message"),
            searchableWithHint = arg.getCharSequence("searchable_with_hint"),
            hasCloseButton = arg.getBoolean("has_close_button"),
            choices = arg.getParcelableArrayList<ActionItem>("choices")?.toList() ?: emptyList(),
        )

        binding.title.apply {
            isVisible = !dialog.title.isNullOrEmpty()
            text = dialog.title
        }
        binding.message.apply {
            isVisible = !dialog.message.isNullOrEmpty()
            text = dialog.message
        }

        val adapter = DashboardAdapter().apply {
            submitList(dialog.choices.map { MultipleChoiceItem(it, dialog.rowLayoutId) })
        }

        binding.list.bind(adapter)

        // Setup search if required
        val hasSearch = dialog.searchableWithHint != null
        // Any non-null hint enables search, including an empty one.
        binding.textInputLayoutSearch.isVisible = hasSearch
        if (hasSearch) {
            binding.textInputLayoutSearch.hint = dialog.searchableWithHint
            // Each text change is turned into a String and collected by a MultipleChoiceFilter
            // built from the dialog and adapter.
            launchCollect(MultipleChoiceFilter(dialog, adapter, null), binding.textInputSearch.textChanges().map { it.toString() })
        }

        binding.buttonClose.isVisible = dialog.hasCloseButton

        // A tapped row is emitted as the dialog's result
        adapter.onAction<MultipleChoiceItem> { item, _ -> eventChannel.tryEmit(item.choice) }
        launchCollect(dismissCollector(), binding.buttonClose.clicks())
        // A screen update is sent only when screen_name was supplied.
        dialog.screenName?.let { updateScreen(GenericScreenName(overrideIdentifier = it)) }
    }
}
