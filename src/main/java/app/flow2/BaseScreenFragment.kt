/*
 * A base for fragment screens that inflates a data-binding layout, redraws it from the view
 * model's state, and forwards the fragment's lifecycle to a list of DeferredBinder components.
 * onCreate gives each component lambdas for the scope, view model and fragment. onCreateView
 * inflates the binding, and onViewCreated starts collecting state into invalidate, which calls
 * onBindState. Every collector started through the launchCollect aliases runs in a scope made on
 * demand and cancelled in onDestroyView, so it ends with the view. Menu clicks reach callers
 * through channels kept by item id, and screen views go to an injected TrackingSink.
 */
package app.flow2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import app.bank.linking.TypedIdentifiable
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.bridge2.ScreenTracking
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.host.BackPressCallback
import app.state.BaseState
import app.state2.BaseViewModel
import au.com.valbetec.arch.TrackingElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import org.koin.android.ext.android.inject
import render.Invalidatable
import viewstate.bindState

/**
 * VDB is the layout's binding and VM the view model whose states have type S; subclasses supply
 * layoutId, viewModel and components.
 */
abstract class BaseScreenFragment<VDB : ViewDataBinding, VM : BaseViewModel<S>, S : BaseState> :
    Fragment(), Invalidatable {

    /**
     * Non-null only from onCreateView until onDestroyView; a read outside that window throws
     * IllegalStateException through error.
     */
    val binding: VDB get() = _binding ?: error("Binding is not yet setup! Try after onCreateView")
    /**
     * Assigned in onViewCreated; onDestroyView checks isInitialized first, so a view destroyed
     * before onViewCreated ran does not throw UninitializedPropertyAccessException.
     */
    lateinit var backPressCallback: BackPressCallback
    @get:LayoutRes abstract val layoutId: Int
    abstract val viewModel: VM
    /** [viewModel] under the name its readers outside the screen use. */
    val viewModel2: VM get() = viewModel
    open fun onBindingCreated(binding: VDB) {}
    open fun onBindState(binding: VDB, state: S) {}
    open fun onBindingDestroyed(binding: VDB) {}

    /**
     * Takes the first component that is a NavHostDelegate and casts its router; throws
     * IllegalStateException when there is no such component or its router is null.
     */
    val navController: NavHostController
        get() {
        val hostComponent = components.filterIsInstance<NavHostDelegate>().firstOrNull()
        return hostComponent?.router as NavHostController?
            ?: error("Nav controller does not exist or Fragment does not have NavHostComponent")
    }

    /**
     * Default value of currentScreen, written only by updateScreen.
     */
    private var trackedScreen: TypedIdentifiable? = null
    private var _binding: VDB? = null

    private val tracker: TrackingSink by inject()

    val trackingUtils = ScreenTracking

    // The screen as updateScreen last set it; screens name theirs by overriding either property.
    open val currentScreen: TypedIdentifiable?
        get() = trackedScreen

    open val screen: TypedIdentifiable?
        get() = currentScreen

    // Reports a screen view only when the screen identifier actually changes.
    fun updateScreen(screen: TypedIdentifiable?) {
        // Example: with a tracked identifier "a", passing a screen with identifier "a" reports
        // nothing and one with "b" reports it; passing null reports nothing but still clears the
        // tracked screen.
        if (screen != null && trackedScreen?.identifier != screen.identifier) {
            tracker.trackScreen(TrackingElement.Screen(screen))
        }
        trackedScreen = screen
    }

    /**
     * The identifier comes from screen, so it follows whichever of screen or currentScreen a
     * subclass overrides.
     */
    fun trackEvent(trackingElement: TrackingPayload) {
        tracker.trackElement(trackingUtils.attachScreenIdentifier(trackingElement, screen))
    }

    // Created on demand and cancelled again in onDestroyView.
    private var _scope: CoroutineScope? = null
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and Main.immediate starts
     * launched work at once when the caller is already on the main thread. A read after
     * onDestroyView builds a fresh scope, which the next onDestroyView cancels.
     */
    val scope: CoroutineScope get() {
        if (_scope == null) {
            _scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }
        return _scope!!
    }

    /**
     * Discards the Job, so the caller cannot cancel this coroutine on its own, only with the whole
     * scope.
     */
    fun launchInViewScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch { block() }
    }

    /** [launchInViewScope] under the name the screens call, with the Job. */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * A suspend CoroutineScope lambda is a Function2 taking a continuation at runtime, so the cast
     * lets callers holding that form reuse the overload above; JvmName avoids the clash from both
     * erasing to one JVM signature.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchInScopeLambda")
    fun launchInScope(block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        launchInScope(block as suspend CoroutineScope.() -> Unit)

    /** The view model of the navigation graph [navGraphId], shared by the graph's screens. */
    inline fun <reified T : ViewModel> viewModelLazy(@IdRes navGraphId: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        // The back stack entry of the graph owns the store, so every screen in that graph gets the
        // same instance. getBackStackEntry throws IllegalArgumentException when navGraphId is not
        // on the back stack. NONE skips locking, so the lazy is read from one thread.
        ViewModelProvider(findNavController().getBackStackEntry(navGraphId), StateViewModelFactory)[T::class.java]
    }

    /**
     * The channel is registered when collection starts and removed when it ends. One channel is
     * kept per id: a later collector replaces an earlier one's entry, and whichever stops first
     * removes the entry for that id.
     */
    fun menuItemClicks(menuId: Int): Flow<MenuItem> = callbackFlow {
        menuActions[menuId] = channel
        awaitClose { menuActions.remove(menuId) }
    }

    /**
     * launchIn ties the collection to scope, so onDestroyView cancels it; the default handler does
     * nothing, leaving the flow collected only for what it does upstream.
     */
    fun <T> Flow<T>.collectInViewScope(handlerBlock: suspend (T) -> Unit = {}): Job {
        return onEach { handlerBlock(it) }.launchIn(scope)
    }

    /**
     * Like launchCollect but returns no Job, so this collection stops only when the scope is
     * cancelled.
     */
    fun <T> collectFlow(block: suspend (T) -> Unit, flow: Flow<T>) {
        flow.onEach { block(it) }.launchIn(scope)
    }

    /** A flow collected for its effect alone (a dialog's flow shows the dialog), in the view scope. */
    fun <T> collectFlow(flow: Flow<T>): Job = flow.collectInViewScope()

    /** [collectFlow] under the names the screens call it by; the Job ends with the view. */
    fun <T> launchCollect(block: suspend (T) -> Unit, flow: Flow<T>): Job = flow.collectInViewScope(block)

    /** The same, for a handler written as a suspend lambda class (a Function2 with its continuation). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchCollectLambda")
    fun <T> launchCollect(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job =
        flow.collectInViewScope(block as suspend (T) -> Unit)

    /**
     * This and every alias below delegate to launchCollect. Each pair takes a suspend lambda or
     * its Function2 form, and the latter carries a JvmName because both erase to the same JVM
     * signature.
     */
    fun <T> collectFlowWithHandler(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)

    @JvmName("collectFlowWithHandlerLambda")
    fun <T> collectFlowWithHandler(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)

    /**
     * Extension form: the receiver is the flow, and the Job ends with the view scope.
     */
    fun <T> Flow<T>.collectFlowWithHandler(handlerBlock: suspend (T) -> Unit): Job = collectInViewScope(handlerBlock)

    fun <T> onEachStream(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)

    @JvmName("onEachStreamLambda")
    fun <T> onEachStream(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)

    fun <T> collectEvents(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)

    @JvmName("collectEventsLambda")
    fun <T> collectEvents(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)

    /**
     * Same flow as menuItemClicks, so the same one-channel-per-id rule applies.
     */
    fun menuItemFlow(menuId: Int): Flow<MenuItem> = menuItemClicks(menuId)

    // launchCollect under the further names the screens call it by (one rule: the handler runs for
    // each value of the flow, in the view scope).
    fun <T> collectInView(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @Suppress("UNCHECKED_CAST")
    fun <T> showDialogFlow(block: suspend (T) -> Unit, flow: Flow<*>): Job = launchCollect(block, flow as Flow<T>)
    @JvmName("collectInViewLambda")
    fun <T> collectInView(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> collectInLifecycle(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("collectInLifecycleLambda")
    fun <T> collectInLifecycle(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> bind(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("bindLambda")
    fun <T> bind(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> bindTo(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("bindToLambda")
    fun <T> bindTo(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> collectFlowLambda(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("collectFlowLambdaLambda")
    fun <T> collectFlowLambda(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> launchOnEach(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("launchOnEachLambda")
    fun <T> launchOnEach(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> collectStateFlow(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    fun <T> observe(action: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(action, flow)
    /**
     * Both return the Job from launchInScope, so the coroutine ends with the view scope.
     */
    fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)
    fun <T> collectFlowWithCollector(block: suspend (T) -> Unit, flow: Flow<T>): Job = launchCollect(block, flow)
    @JvmName("collectFlowWithCollectorLambda")
    fun <T> collectFlowWithCollector(block: Function2<T, Continuation<Unit>, Any?>, flow: Flow<T>): Job = launchCollect(block, flow)

    /**
     * Final so that subclasses redraw only through onBindState; the callback reads binding, so
     * running it outside the view's lifetime throws.
     */
    final override fun invalidate() {
        viewModel.bindState { state -> onBindState(binding, state) }
    }

    /**
     * Read in every lifecycle callback, and onCreate and onDestroy walk it more than once, so it
     * must return the same instances each time for the providers to reach the components that run.
     */
    abstract val components: List<DeferredBinder>

    /* Main Menu */
    private val menuActions = mutableMapOf<Int, SendChannel<MenuItem>>()
    /**
     * Read in onPrepareOptionsMenu, which calls each handler with the menu items whose id matches
     * its key.
     */
    private val menuHandlers = mutableMapOf<Int, (MenuItem) -> Unit>()

    /* Lifecycle inner working logic starts here */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The providers are lambdas, so scope and the view model are read when used rather
        // than here. They must be set before components run onCreate.
        components.forEach { component ->
            component.scopeProvider = { scope }
            component.viewModelProvider = { viewModel }
            component.fragmentProvider = { this }
        }
        // A second pass, so every component has all three providers before any component's
        // onCreate runs.
        components.forEach { component -> component.onCreate() }
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only screens implementing OptionsMenuOwner inflate a menu, from their menuResId.
        if (this is OptionsMenuOwner) {
            inflater.inflate(menuResId, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reports on every view creation, without updateScreen's change check, so a screen that
        // returns from the back stack is reported again.
        screen?.let { tracker.trackScreen(TrackingElement.Screen(it)) }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Components get onDestroy while their providers are still set; only then are the
        // providers cleared, so the lambdas no longer hold the fragment.
        components.forEach { component -> component.onDestroy() }
        components.forEach { component ->
            component.scopeProvider = null
            component.viewModelProvider = null
            component.fragmentProvider = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Components hear first, while binding and scope still exist; the binding is unbound and
        // released last, after onBindingDestroyed and after the collectors that may touch it are
        // cancelled.
        components.forEach { component -> component.onDestroyView() }
        if (::backPressCallback.isInitialized) {
            backPressCallback.isEnabled = false
            backPressCallback.remove()
        }
        onBindingDestroyed(binding)
        scope.cancel()
        // Clearing the field lets the next view get a new scope, since coroutines launched in a
        // cancelled scope never run.
        _scope = null
        binding.unbind()
        _binding = null
        super.onDestroyView()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any id with a channel counts as handled and returns true, even when the channel is
        // closed; other ids return false without calling super.
        val listener = menuActions[item.itemId]
        if (listener != null) {
            if (!listener.isClosedForSend) {
                // The channel of callbackFlow is buffered by default, so this blocking send
                // normally returns at once.
                listener.trySendBlocking(item)
            }
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        components.forEach { component -> component.onPause() }

    }

    final override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // For each registered id, every menu item carrying that id is passed to its handler; ids
        // with no matching item are skipped.
        for ((menuId, handler) in menuHandlers) {
            for (index in 0 until menu.size()) {
                val menuItem = menu.getItem(index)
                if (menuItem.itemId == menuId) {
                    handler(menuItem)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        components.forEach { component -> component.onStart() }
    }

    override fun onResume() {
        super.onResume()
        components.forEach { component -> component.onResume() }
    }

    override fun onStop() {
        super.onStop()
        components.forEach { component -> component.onStop() }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Components see the root, and onBindingCreated runs, before state collection starts, so
        // the first invalidate finds the subclass's setup in place.
        components.forEach { component -> component.onViewCreated(binding.root) }
        onBindingCreated(binding)
        // Every state the view model holds, the current one first, redraws the screen.
        launchCollect({ _: S -> invalidate() }, viewModel.stateFlow())

        // Whether the screen is a BackPressHandler decides the first argument. Registering with
        // viewLifecycleOwner lets the dispatcher drop the callback when the view is destroyed, and
        // onDestroyView also removes it.
        backPressCallback = BackPressCallback(
            this is BackPressHandler,
            this,
            3
        )
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressCallback
        )
    }
}
