package au.com.valbetec.home.lending.payid

import app.bank.linking.TypedIdentifiable
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.ServiceLocatorLookup
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.tracking.Screens
import com.airbnb.mvrx.fragmentViewModel
import app.flow3.ViewTargetBinder
import config.ComponentConfig
import app.databinding2.PayIdBaseBinding
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.map
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import uitext.textResource
import viewevents.clicks

class PayIdInformationFragmentNew : BaseScreenFragment<PayIdBaseBinding, PayIdViewModel, PayIdViewModel.State>(),
    ClipboardManager.OnPrimaryClipChangedListener{

    override val layoutId: Int = R.layout.fragment_payid_information_new

    override val components = listOf(
        ToolbarScreen(null),
        ViewTargetBinder(ComponentConfig.progressBarIdFifth),
        DefaultDialogScreen(PayIdAlertBackHandler(this))
    )
    override val currentScreen: TypedIdentifiable = Screens.PAY_ID_INFORMATION

    override val viewModel: PayIdViewModel by fragmentViewModel()

    private val args: PayIdInformationFragmentArgs by navArgs()

    private lateinit var clipboardManager: ClipboardManager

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
    private val payTo by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorLookup(this, null, 15))

    override fun onBindingCreated(binding: PayIdBaseBinding) {
        toolbar.setTitle(textResource(R.string.label_repay_now))

        launchInScope(PayIdTokenCoroutine(this, null))

        collectFlowWithHandler(PayIdResponseBinder(binding, this, null), viewModel.flow().map { it.overdueDetail })

        launchCollect(LearnMoreTapCoroutine(this, null), binding.footerSection.buttonHowItWorks.clicks())
        launchCollect(PayIdCopyCoroutine(binding, this, null), binding.footerSection.payIDCopy.clicks())
        launchCollect(AccountNameCopyCoroutine(binding, this, null), binding.bankTransferSection.accountNameCopy.clicks())
        launchCollect(CopyAccountNumberAction(binding, this, null), binding.bankTransferSection.accountNumberCopy.clicks())
        launchCollect(CopyBsbAction(binding, this, null), binding.bankTransferSection.bsbCopy.clicks())
        launchCollect(CopyAmountAction2(binding, this, null), binding.amountSection.amountCopy.clicks())
        // The listener only fires on later changes, so the current clipboard text is read once
        // here.
        syncClipboard()
    }

    // Pushes the current clipboard text into the view model state.
    fun syncClipboard() {
        // Only the first clip item is read. An empty clipboard or a non-text item dispatches null.
        viewModel.dispatch(KycDispatchFunction(clipboardManager.primaryClip?.getItemAt(0)?.text, 9))
    }

    override fun onPrimaryClipChanged() {
        syncClipboard()
    }
}
