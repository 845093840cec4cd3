package au.com.valbetec.home.others.mibeno

import adapters.DashboardAdapter
import android.os.Bundle
import app.databinding2.FormScreenBinding
import app.flow2.BaseScreenFragment
import app.flow2.Countable
import app.flow2.OptionsMenuOwner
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingStyles
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ViewUtils
import app.callback.ConfigStore
import app.flow2.fragmentViewModel
import app.mibeno.GuessClickHandler
import app.mibeno.GuessResultHandler
import app.mibeno.StateRenderer
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.widget.editorActionEvents
import viewevents.clicks
import viewevents.textChanges
import org.koin.android.ext.android.inject

class MibeNoFragment :
    BaseScreenFragment<FormScreenBinding, MibeNoViewModel, MibeNoViewModel.State>(),
    Countable, OptionsMenuOwner {
    override val components = listOf(
        DefaultDialogScreen(),
        StatusAndNavigationBarStyler(),
        ToolbarScreen(),
        ViewLoadingConfig(LoadingStyles.DEFAULT)
    )
    override val layoutId = R.layout.fragment_make_it_rein
    val menuId = R.menu.menu_make_it_rein
    override fun count(): Int = menuId
    override val menuResId get() = menuId
    override val currentScreen = Screens.MAKE_IT_REIN
    override val viewModel: MibeNoViewModel by fragmentViewModel()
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

        // Reacts only when guessResult changes, so other state updates don't repeat the popup.
        viewModel.stateFlow
            .distinctUntilChanged { old, new ->
                old.guessResult == new.guessResult
            }
            .watch { state ->
                // The result's popups (success, or failure with its retries) come from GuessResultHandler; a result
                // already shown (its box taken) shows nothing when the view comes back (a turn of the device).
                state.guessResult?.takeIf { it.value != null }?.let { GuessResultHandler(binding, this).handle(it) }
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
            .map { !it.isNullOrBlank() }
            .observe { enabled ->
                binding.controlButton.setDefaultTextOptions(R.string.mir_2021_check)
                binding.controlButton.isButtonEnabled = enabled
            }
        // A guess is sent on a button click and also on the keyboard's done action.
        merge(
            binding.controlButton.clicks(),
            binding.controlTextInput.doneActions()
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
     * The active check means resuming again never starts a second ticker.
     */
    private var resumeJob: Job? = null
    override fun onResume() {
        super.onResume()
        if (resumeJob?.isActive != true) {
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

    // The screen's helpers, as the calls above name them (on this screen's scope and views).
    private fun start(block: suspend CoroutineScope.() -> Unit) = launchInViewScope(block)
    private fun <T> Flow<T>.watch(block: suspend (T) -> Unit) = collectInViewScope(block)
    private fun <T> Flow<T>.observe(block: suspend (T) -> Unit) = collectInViewScope(block)
    private fun menuFlow(menuId: Int) = menuItemFlow(menuId)
    private val MibeNoViewModel.stateFlow get() = stateFlow()
    private suspend fun FormScreenBinding.render(adapter: DashboardAdapter, state: MibeNoViewModel.State) =
        StateRenderer(this, adapter, this@MibeNoFragment).render(state)
    // A guess is GuessClickHandler's work: tracked, keyboard hidden, the typed text sent.
    private fun MibeNoViewModel.guess(text: String, height: Int) =
        launchInViewScope { GuessClickHandler(binding, this@MibeNoFragment).handle() }
    private fun share(text: String) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), text))
    private fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
    /** The remote configuration (the links of the failure popup). */
    val lazyDelegate: Lazy<ConfigStore> = inject()

    /** The status bar component, for the list's padding runnable. */
    companion object {
        @JvmStatic fun findComponent(fragment: MibeNoFragment) = fragment.statusBarStyler()
    }
}

/** A pull, and the screen's first start: the game's refresh. */
fun SwipeRefreshLayout.asRefresh(): Flow<Unit> = callbackFlow {
    setOnRefreshListener { trySend(Unit) }
    awaitClose { setOnRefreshListener(null) }
}.onStart { emit(Unit) }

/** The keyboard's action on the guess field (the typed guess is sent as by the button). */
fun android.widget.TextView.doneActions(): Flow<Unit> =
    editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }.map { }
fun android.widget.EditText.toText(): String = text.toString()

fun MaterialButton.setDefaultTextOptions(text: Int) = setText(text)
var MaterialButton.isButtonEnabled: Boolean
    get() = isEnabled
    set(value) { isEnabled = value }

// ListScreenBinding2's views under the names this screen and its handlers read.
val FormScreenBinding.deerRecyclerView get() = listView
val FormScreenBinding.list get() = listView
val FormScreenBinding.controlTextInput get() = inputField
val FormScreenBinding.controlButton get() = actionButton
val FormScreenBinding.messageContainer get() = footerLayout
val FormScreenBinding.controlContainer get() = contentLayout
