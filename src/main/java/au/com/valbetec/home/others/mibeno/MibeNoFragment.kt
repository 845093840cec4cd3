package au.com.valbetec.home.others.mibeno

import adapter.DashboardAdapter
import android.os.Bundle
import app.bank.linking.ValueBox
import app.databinding2.FormScreenBinding
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingStyles
import org.koin.android.ext.android.inject

class MibeNoFragment :
    BaseScreenFragment<FormScreenBinding, MibeNoViewModel, MibeNoViewModel.State>(),
    Countable {
    override val components = listOf(
        DefaultDialogScreen(),
        StatusAndNavigationBarStyler(),
        ToolbarScreen(),
        ViewLoadingConfig(LoadingStyles.DEFAULT)
    )
    override val layoutId = R.layout.fragment_make_it_rein
    override val menuId = R.menu.menu_make_it_rein
    override val currentScreen = Screens.MAKE_IT_REIN
    override val viewModel by viewModels<MibeNoViewModel>()
    private val networkMonitor: NetworkMonitor by inject()

    // Looks up the status bar component registered in [components]
    private fun statusBarStyler(): StatusAndNavigationBarStyler =
        components.filterIsInstance<StatusAndNavigationBarStyler>().firstOrNull()
            ?: throw IllegalStateException(
                "Component ${StatusAndNavigationBarStyler::class.simpleName} does not exist"
            )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held until the first start block below runs startPostponedEnterTransition.
        postponeEnterTransition()
    }

    override fun onBindingCreated(binding: FormScreenBinding) {
        val adapter = DashboardAdapter()

        start {
            startPostponedEnterTransition()
        }

        start {
            binding.deerRecyclerView.adapter = adapter
        }

        // Debounced by 300 ms so quick state bursts render the list once.
        viewModel.stateFlow
            .debounce(300)
            .watch {
                binding.render(adapter, it)
            }

        // Reacts only when guessResult changes, so other state updates don't repeat the toast.
        viewModel.stateFlow
            .distinctUntilChanged { old, new ->
                old.guessResult == new.guessResult
            }
            .watch { state ->
                when (state.guessResult) {
                    // A null guessResult falls through to the no-op branch.
                    ValueBox.Empty -> binding.resultValue.text = ""
                    is ValueBox.Error -> binding.toast(R.string.mir_2021_instruction_wrong)

                    is ValueBox.Value<*> -> {
                        // Assumes every Value here wraps a MibeNoGuessResult; anything else
                        // throws ClassCastException.
                        val reindeerName = (state.guessResult.value as MibeNoGuessResult).reindeerName
                        binding.resultValue.text = reindeerName
                        binding.toast(R.string.mir_2021_instruction_correct)
                    }
                    else -> {
                        /* No Op */
                    }
                }
            }

        binding.refreshLayout
            .asRefresh()
            .observe {
                viewModel.startMibeNo()
            }

        menuFlow(menuId = R.id.menu_share)
            .observe {
                share(text = getString(R.string.mir_2021_share_text_template))
            }
        // Only non-blank text enables the check button.
        binding.controlTextInput
            .textChanges()
            .filterNot { it.isNullOrBlank() }
            .observe {
                binding.controlButton.setDefaultTextOptions(R.string.mir_2021_check)
                binding.controlButton.isButtonEnabled = true
            }
        // A guess is sent on a button click and also on each text change event.
        merge(
            binding.controlButton.clicks(),
            binding.controlTextInput.textChangeEvents()
        )
            .observe {
                viewModel.guess(
                    binding.controlTextInput.toText(),
                    binding.deerRecyclerView.height
                )
            }

    }

    override fun onPause() {
        super.onPause()
        view?.hideKeyboard()
    }

    /**
     * The null check means resuming again never starts a second ticker.
     */
    private var resumeJob: Job? = null
    override fun onResume() {
        super.onResume()
        if (resumeJob == null) {
            // First refresh comes 2 minutes after resume, then every 2 minutes; ticks are dropped
            // while the network is disconnected.
            resumeJob = ticker(
                delayMillis = 120_000L,
                initialDelayMillis = 120_000L
            )
                .receiveAsFlow()
                .filter { networkMonitor.isConnected.first() }
                .watch {
                    viewModel.startMibeNo()
                }
        }
    }
}
