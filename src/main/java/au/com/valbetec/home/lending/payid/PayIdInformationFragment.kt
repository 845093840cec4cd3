/*
 * Explains paying by PayID, with copy buttons for the PayID, reference and amount that stay in
 * sync with the system clipboard. The fragment registers itself as a clip listener in onCreate and
 * removes itself in onDestroy. Binding and every later clip change push the clipboard's first item
 * text into the view model as clipboardText. The state flow then feeds that text back into
 * updateCopyButtons. Other state fields drive the overdue card and card visibility, and button
 * clicks run the copy and learn-more actions.
 */
package au.com.valbetec.home.lending.payid

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.databinding2.ConfirmationBindingBase
import kotlinx.coroutines.flow.map
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import strings.highlight
import strings.resolve
import viewevents.clicks
import androidx.navigation.fragment.navArgs
import app.flow2.fragmentViewModel
import app.payid.copy.*
import app.state.Session

class PayIdInformationFragment : BaseScreenFragment<ConfirmationBindingBase, PayIdViewModel, PayIdViewModel.State>(),
    ClipboardManager.OnPrimaryClipChangedListener {

    override val layoutId = R.layout.fragment_payid_information

    override val screen = Screens.PAY_ID_INFORMATION

    /**
     * This field is assigned in onCreate, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clipboardManager: ClipboardManager

    /**
     * The navigation arguments are parsed lazily from the fragment's arguments bundle on first
     * access.
     */
    val args: PayIdInformationFragmentArgs by navArgs()

    override fun onBindingCreated(viewBinding: ConfirmationBindingBase) {
        with(viewBinding) {
            // The base's names: the notice is the fifth text, the descriptions the bullets' values.
            fifthText.text = R.string.pay_id_screen_notice.resolve().highlight(
                R.string.pay_id_screen_notice_highlight_1.resolve(),
                R.string.pay_id_screen_notice_highlight_2.resolve(),
                R.string.pay_id_screen_notice_highlight_3.resolve()
            )
            firstValue.text = R.string.pay_id_screen_description_1.resolve().highlight(R.string.pay_id_screen_description_1_highlight.resolve())
            secondValue.text = R.string.pay_id_screen_description_2.resolve().highlight(
                R.string.pay_id_screen_description_2_highlight.resolve(),
                R.string.pay_id_screen_description_2_highlight_2.resolve()
            )
            thirdValue.text = R.string.pay_id_screen_description_3.resolve()
        }

        // The updater runs once per binding in its own coroutine, apart from the state collectors
        // below.
        launchInScope { PayIdDataUpdater(this@PayIdInformationFragment).update() }
        collectFlowWithHandler(UpdatePayIdCard(viewBinding), viewModel.stateFlow().map { it.overdueDetail })
        collectFlowWithHandler({ viewBinding.updateCopyButtons(it) }, viewModel.stateFlow().map { it.clipboardText })
        // Card visibility follows the loading field, cast to Session, and is recomputed by a fresh
        // updater on each emission.
        collectFlowWithHandler({ CardVisibilityUpdater(it, viewBinding).update() }, viewModel.stateFlow().map { it.loading as Session })

        // The card's rows are the base's second to fourth text and button: PayID, reference, amount.
        launchCollect({ CopyEmailAction(this, viewBinding).invoke() }, viewBinding.secondButton.clicks())
        launchCollect({ CopyReferenceNumberAction(this, viewBinding).invoke() }, viewBinding.thirdButton.clicks())
        launchCollect({ CopyAmountAction(this, viewBinding).invoke() }, viewBinding.fourthButton.clicks())

        // The first button starts the learn-more action rather than copying a value.
        launchCollect({ LearnMoreAction(this)() }, viewBinding.firstButton.clicks())

        // The clip listener fires only on later changes, so the clipboard is read once here for
        // the buttons to match its contents when the screen opens.
        refreshClipboard()
    }

    // A button is disabled while the clipboard already holds its value; amounts are compared without '$'.
    fun ConfirmationBindingBase.updateCopyButtons(toCopy: CharSequence?) {
        // When toCopy is null, toString() gives "null", so an empty clipboard disables a button
        // only if its row text is literally "null".
        val content1Disabled = toCopy.toString() == secondText.text.toString()
        val content2Disabled = toCopy.toString() == thirdText.text.toString()
        // For example, a row showing "$120.50" compares as "120.50", so copying "120.50" disables
        // the amount button and switches its label to copied.
        val content3Disabled = toCopy.toString() == fourthText.text.toString().filter { it != '$' }
        secondButton.also {
            it.isEnabled = !content1Disabled
            it.text = (if (!content1Disabled) R.string.pay_id_screen_copy else R.string.pay_id_screen_copied).resolve()
        }
        thirdButton.also {
            it.isEnabled = !content2Disabled
            it.text = (if (!content2Disabled) R.string.pay_id_screen_copy else R.string.pay_id_screen_copied).resolve()
        }
        fourthButton.also {
            it.isEnabled = !content3Disabled
            it.text = (if (!content3Disabled) R.string.pay_id_screen_copy else R.string.pay_id_screen_copied).resolve()
        }
    }

    override val viewModel by fragmentViewModel<app.payid.copy.PayIdViewModel>()

    /**
     * The ToolbarScreen and ViewTargetBinder give this screen a toolbar and tie the progress
     * display to the progress_bar view.
     */
    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(),
        ViewTargetBinder({ R.id.progress_bar }),
        // Answering the error alert dismisses it.
        DefaultDialogScreen()
    )

    private fun refreshClipboard() {
        // Only the first clip item is read, and text is null when the clipboard is empty or that
        // item carries no text.
        val text = clipboardManager.primaryClip?.getItemAt(0)?.text
        // The reducer copies the current state and replaces only clipboardText, so the overdue and
        // loading fields are kept.
        viewModel.dispatch {
            copy(clipboardText = text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Registration happens once per fragment instance, matching the single removal in
        // onDestroy, so the system service does not keep the fragment referenced after
        // destruction.
        clipboardManager.addPrimaryClipChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        clipboardManager.removePrimaryClipChangedListener(this)
    }

    /**
     * Each clipboard change re-reads the first item, and the state emission then re-runs
     * updateCopyButtons.
     */
    override fun onPrimaryClipChanged() {
        refreshClipboard()
    }
}
