package au.com.valbetec.home.lending.payid

import app.bank.linking.TypedIdentifiable
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.fragmentViewModel
import app.callback.ConfigStore
import app.payid.copy.*
import org.koin.android.ext.android.inject
import app.flow3.ViewTargetBinder
import app.databinding2.PayIdBaseBinding
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.map
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import text.textResource
import viewevents.clicks

class PayIdInformationFragmentNew : BaseScreenFragment<PayIdBaseBinding, PayIdViewModel, PayIdViewModel.State>(),
    ClipboardManager.OnPrimaryClipChangedListener{

    override val layoutId: Int = R.layout.fragment_payid_information_new

    override val components = listOf(
        ToolbarScreen(null),
        ViewTargetBinder({ R.id.progress_bar }),
        DefaultDialogScreen(PayIdAlertBackHandler(this))
    )
    override val currentScreen: TypedIdentifiable = Screens.PAY_ID_INFORMATION

    // The fuller view model (the learn-more link, the navigator) under the name its helpers read.
    val payIdViewModel = fragmentViewModel<app.payid.copy.PayIdViewModel>()
    override val viewModel: PayIdViewModel by payIdViewModel

    val args: PayIdInformationFragmentArgs by navArgs()

    lateinit var clipboardManager: ClipboardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener lives from onCreate to onDestroy, so clipboard changes are still tracked
        // while the view is torn down.
        clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.addPrimaryClipChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the system clipboard service from keeping a reference to this
        // destroyed fragment.
        clipboardManager.removePrimaryClipChangedListener(this)
    }

    /**
     * Property initialisers run in declaration order, so components must stay declared above this
     * line. Construction throws if no ToolbarScreen is in the list.
     */
    private val toolbar = components.filterIsInstance(ToolbarScreen::class.java).firstOrNull()
        ?: throw RuntimeException("Toolbar component is not setup!")
    val payToLazy: Lazy<ConfigStore> = inject()

    override fun onBindingCreated(binding: PayIdBaseBinding) {
        toolbar.setTitle(textResource(R.string.label_repay_now))

        launchInScope { payIdTokenCoroutine() }

        collectFlowWithHandler({ payIdResponseBinder(it, binding) }, viewModel.stateFlow().map { it.overdueDetail })

        // The sections' views under their bases' names: the PayID section's button, icon and text are
        // "how it works", its copy icon and the PayID; the bank transfer's first, second and third
        // rows are the account name, the account number and the BSB; the amount's icon copies it.
        launchCollect({ learnMoreTapCoroutine() }, binding.payIdSection.confirmButton.clicks())
        launchCollect({ payIdCopyCoroutine(binding) }, binding.payIdSection.iconView.clicks())
        launchCollect({ accountNameCopyCoroutine(binding) }, binding.bankTransferSection.firstIcon.clicks())
        launchCollect({ CopyAccountNumberAction(this, binding)() }, binding.bankTransferSection.secondIcon.clicks())
        launchCollect({ CopyBsbAction(this, binding)() }, binding.bankTransferSection.thirdIcon.clicks())
        launchCollect({ CopyAmountAction2(this, binding)() }, binding.amountSection.icon.clicks())
        // The listener only fires on later changes, so the current clipboard text is read once
        // here.
        syncClipboard()
    }

    // Pushes the current clipboard text into the view model state.
    fun syncClipboard() {
        // Only the first clip item is read. An empty clipboard or a non-text item dispatches null.
        viewModel.dispatch { copy(clipboardText = clipboardManager.primaryClip?.getItemAt(0)?.text) }
    }

    override fun onPrimaryClipChanged() {
        syncClipboard()
    }
}
