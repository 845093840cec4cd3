package app.dialog2

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.DashboardAdapter
import app.binding.LayoutMultipleChoiceDialogBinding
import app.flow2.Choice
import app.flow2.DismissOption
import app.recycler.bind
import app.text.textChanges
import app.view.clicks
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class MultipleChoiceDialogFragment : BaseDialogFragment<LayoutMultipleChoiceDialogBinding, Choice>() {
    override val layoutId = au.com.valbetec.R.layout.layout_multiple_choice_dialog
    /**
     * One slot of buffer lets tryEmit from non-suspending callbacks succeed while a collector is
     * busy. A second value before the collector takes the first is dropped, because tryEmit never
     * suspends. With no subscriber, emissions are lost.
     */
    private val eventChannel = MutableSharedFlow<Choice>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override fun getDialogScope(): SharedFlow<Choice> = eventChannel.asSharedFlow()

    override fun onDestroy() {
        super.onDestroy()
        // Any destruction, not just the close button, emits DismissOption, so showMultipleChoice
        // always gets a value that completes its flow.
        eventChannel.tryEmit(DismissOption)
    }

    override fun onBindingCreated(binding: LayoutMultipleChoiceDialogBinding) {
        super.onBindingCreated(binding)

        // Without arguments, nothing is bound and the dialog stays empty.
        val arg = arguments ?: return
        val dialog = Dialog.MultipleChoice(
            screenName = arg.getString("screen_name"),
            containerType = FragmentContainerType.fromString(arg.getString("container_type", "")),
            rowLayoutId = arg.getInt("row_layout_id"),
            title = arg.getCharSequence("title"),
            message = arg.getCharSequence("message"),
            searchableWithHint = arg.getCharSequence("searchable_with_hint"),
            hasCloseButton = arg.getBoolean("has_close_button"),
            choices = arg.getParcelableArrayList<Choice>("choices")?.toList() ?: emptyList(),
        )

        binding.title.apply {
            // A null or empty title hides the view.
            isVisible = !dialog.title.isNullOrEmpty()
            text = dialog.title
        }
        binding.message.apply {
            isVisible = !dialog.message.isNullOrEmpty()
            text = dialog.message
        }

        val adapter = DashboardAdapter().apply {
            submit(dialog.choices.map { MultipleChoiceItem(it, dialog.rowLayoutId) })
        }

        binding.list.bind(adapter)

        // Setup search if required
        val hasSearch = dialog.searchableWithHint != null
        // Only a null hint hides search, so an empty hint still shows the field.
        binding.textInputLayoutSearch.isVisible = hasSearch
        if (hasSearch) {
            binding.textInputLayoutSearch.hint = dialog.searchableWithHint
            collectLatestIn(MultipleChoiceFilter(dialog, adapter), binding.textInputSearch.textChanges())
        }

        binding.buttonClose.isVisible = dialog.hasCloseButton

        // A tapped row is emitted as the dialog's result
        adapter.onAction<MultipleChoiceItem> { item, _ -> eventChannel.tryEmit(item.choice) }
        collectLatestIn(DismissCollector(this), binding.buttonClose.clicks())
        dialog.screenName?.let { setCurrentScreen(GenericScreenName(screenName = it)) }
    }
}

/**
 * Shows a multiple choice dialog.
 *
 * @param manager the [FragmentManager] used to show the dialog.
 */
internal fun Dialog.MultipleChoice.showMultipleChoice(manager: FragmentManager): Flow<Choice> = callbackFlow {
    val fragment: DialogHost<Choice> = when (containerType) {
        FragmentContainerType.DIALOG -> ContainerDialogFragment.create(this@showMultipleChoice)
        FragmentContainerType.BOTTOM_SHEET -> ContainerBottomSheet.create(this@showMultipleChoice)
    }
    fragment.showFragment(manager, "multiple_choice")
    fragment.stateFlow.onEach { value ->
        if (!isClosedForSend) {
            // DismissOption is never sent downstream, so collectors only see real choices and then
            // completion.
            if (value == DismissOption) {
                // Dismissing completes the flow, delayed while the dialog still has a view
                val view = fragment.view
                if (view != null) {
                    // While the view still exists, completion waits 200 ms after the dismiss
                    // signal.
                    view.postDelayed({ close() }, 200L)
                } else {
                    close()
                }
            } else {
                send(value)
            }
        }
    }.launchIn(this)
    awaitClose { fragment.dismiss() }
}

/**
 * Each time the bottom sheet's view is resumed, passes the state of its content fragment to the sheet.
 */
internal suspend fun ContainerBottomSheet.collectChildResult() {
    // The block restarts on each resume and is cancelled below RESUMED. This call suspends until
    // the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A child that is not BottomSheetContent leaves the sheet unchanged.
        val content = awaitChildFragment() as? BottomSheetContent
        if (content != null) {
            sheetController.update(content.sheetState)
        }
    }
}
