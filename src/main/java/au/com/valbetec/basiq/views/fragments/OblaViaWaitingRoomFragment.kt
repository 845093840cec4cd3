/*
 * Drives the waiting screen while a job runs. It ticks every ten seconds into
 * WaitingRoomWaitAction, passes job status from viewModel to JobStatusUpdateAction, animates the
 * progress bar and the navigation-bar colour, and on Android 13 and later offers a button that
 * requests POST_NOTIFICATIONS. exitEvents, stateEvents and resumedState are each collected by a
 * separate handler that is given this fragment. onBindingDestroyed removes the listeners on both
 * Lottie views and both animators and cancels the animators.
 */
package au.com.valbetec.basiq.views.fragments

import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.activity.result.contract.ActivityResultContracts
import h4.ColorUpdateListener
import theme.ThemeColors
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.flow2.BaseFlowActivity
import app.databinding2.OblaViaWaitingRoomBinding
import app.ui3.ProgressUpdateListener
import viewevents.clicks
import app.ui.screen.StatusAndNavigationBarStyler
import app.oblavia.AlmostThereStatusAction
import app.oblavia.OblaViaBaseFragment
import app.oblavia.JobStatusUpdateAction
import app.oblavia.KycSummaryViewModel
import app.oblavia.NotificationPermissionRequest
import app.oblavia.waitingRoomCoroutine
import app.oblavia.WaitingRoomExitCoroutine
import app.oblavia.WaitingRoomLifecycleCoroutine
import app.oblavia.WaitingRoomStateCollector
import app.oblavia.WaitingRoomWaitAction
import app.bank.linking.ComponentDefaults

/**
 * In this fragment the user;
 * - watches the lottie animations and the progress bar while the bank linking job is running
 * - may ask to be notified when it is done
 */
class OblaViaWaitingRoomFragment : OblaViaBaseFragment<OblaViaWaitingRoomBinding>() {

    /**
     * The ticker is started only while this is null, so later bindings do not start a second poll
     * loop.
     */
    @JvmField var pollJob: Job? = null
    @JvmField var collectJob: Job? = null
    private var colorAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null

    override val components = listOf(
        StatusAndNavigationBarStyler(),
    )

    override val layoutId = R.layout.fragment_bank_linking_waiting_room

    /**
     * No replay and a one-slot extra buffer: a collector sees only events emitted after it
     * subscribes, and one emission can wait while the collector is still busy with the previous
     * one.
     */
    private val exitEvents = MutableSharedFlow<Unit>(0, 1)
    val stateEvents = MutableSharedFlow<KycSummaryViewModel>(0, 1)

    /**
     * Starts false; onResume launches waitingRoomCoroutine only while it is true, and
     * AlmostThereStatusAction also collects it.
     */
    @JvmField val resumedState = MutableStateFlow(false)

    /**
     * Must stay below components, because property initialisers run in declaration order and
     * components would not be set yet above it; the throw is reached only if the styler is taken
     * out of that list.
     */
    val brandingComponent: StatusAndNavigationBarStyler =
        components.filterIsInstance(StatusAndNavigationBarStyler::class.java)
            .firstOrNull() ?: throw IllegalStateException(
            "Component ${StatusAndNavigationBarStyler::class.simpleName} does not exist"
        )

    /**
     * Reassigned in onCreateView only on Android 13 and later; on older versions the button is
     * hidden by the SDK check whatever this holds.
     */
    @JvmField var notificationPermission: Int = 100

    private val interpolator = DecelerateInterpolator()

    override fun onBindingCreated(binding: OblaViaWaitingRoomBinding) {
        // The button is only useful on Android 13+ while the permission is not granted yet
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || notificationPermission == PackageManager.PERMISSION_GRANTED) {
            binding.notifyMeButton.visibility = View.GONE
        }

        // The AndroidX result API accepts this registration only before the fragment reaches
        // STARTED. A denied request leaves the button visible so the user can tap it again.
        val notificationPermissionResult = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted -> if (granted) binding.notifyMeButton.visibility = View.GONE }

        val themePrimary =
            ThemeColors.resolveColor(R.attr.bpColorBrandingPrimary, binding.root.context)
        // The navigation bar starts in the primary branding colour, which animateBrandingColor
        // also falls back to when no override colour is set.
        brandingComponent.setNavigationBarColor(themePrimary, true)

        val stateFlow = viewModel.flow()
        collectFlowWithCollector(JobStatusUpdateAction(this, binding, null), stateFlow.map { it.jobStatusResponse }.filterNotNull())

        if (pollJob == null) {
            // Ticks every 10 seconds, starting right away
            val ticks = ticker(10000L, 0L).consumeAsFlow()
            // Each tick reaches WaitingRoomWaitAction, first at 0 s, then at 10 s, 20 s and so on,
            // for as long as this collection runs.
            pollJob = collectFlowWithCollector(WaitingRoomWaitAction(this), ticks)
        }

        onEachStream(
            NotificationPermissionRequest(this, notificationPermissionResult, null),
            binding.notifyMeButton.clicks()
        )

        // resumedState is a StateFlow, so the action receives its current value at once and then
        // only changes, never the same value twice in a row.
        collectFlowWithCollector(AlmostThereStatusAction(this, binding, null), resumedState)

        collectFlowWithCollector(WaitingRoomExitCoroutine(this, null), exitEvents)

        collectFlowWithCollector(WaitingRoomStateCollector(this, binding, null), stateEvents)

        // Runs in the view's lifecycleScope, so it ends together with this binding.
        viewLifecycleOwner.lifecycleScope.launch(block = WaitingRoomLifecycleCoroutine(this, binding, null))
    }

    override fun onBindingDestroyed(binding: OblaViaWaitingRoomBinding) {
        binding.animationMain.removeAllAnimatorListeners()
        binding.animationPress.removeAllAnimatorListeners()
        // Listeners are removed before cancel so that cancel's callbacks reach none of them;
        // cancel then stops further update callbacks into the released binding.
        colorAnimator?.removeAllListeners()
        colorAnimator?.cancel()
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
    }

    /**
     * Animate the progress bar UI.
     * @param targetProgress the target progress
     * @param duration animation duration in milliseconds
     */
    fun animateProgress(binding: OblaViaWaitingRoomBinding, targetProgress: Int, duration: Long) {
        // Starting from the bar's current value lets a new call continue where the last one
        // stopped: a bar at 40 animated to 70 counts from 40, not from 0.
        val startProgress = binding.progressBar.progress
        // The previous animator is stopped first so that two animators never write to the bar at
        // the same time.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(startProgress, targetProgress).apply {
            this.duration = duration
            addUpdateListener(ProgressUpdateListener(binding, 1))
            start()
        }
    }

    /**
     * Override onCreateView to perform operations after the view has been created.
     * @param savedInstanceState instance of saved state
     * @return the new created view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so it is checked only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            notificationPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            )

        // The same setup is applied to both Lottie views; if either id is not found, the safe call
        // skips it instead of throwing.
        val setupAnimation = ComponentDefaults.LOTTIE_SETUP
        view.findViewById<LottieAnimationView>(R.id.animation_main)?.let { setupAnimation.invoke(it) }
        view.findViewById<LottieAnimationView>(R.id.animation_press)?.let { setupAnimation.invoke(it) }

        return view
    }

    override fun onPause() {
        super.onPause()
        (context as? BaseFlowActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onResume() {
        super.onResume()
        // While resumedState still holds its initial false, resuming launches nothing.
        if (resumedState.value) {
            launchCoroutine { waitingRoomCoroutine(this@OblaViaWaitingRoomFragment) }
        }
    }

    /**
     * Animates branding color with interpolation
     * @param state  new state of the progress
     */
    fun animateBrandingColor(
        binding: OblaViaWaitingRoomBinding,
        state: KycSummaryViewModel,
    ) {
        val context = binding.root.context
        // Starts from brandingComponent's overrideNavigationColor when it is non-null, otherwise
        // from the primary branding colour.
        val startColor = brandingComponent.overrideNavigationColor
            ?: ThemeColors.resolveColor(R.attr.bpColorBrandingPrimary, context)
        // The when has no else branch, so adding a new KycSummaryViewModel state stops compilation
        // here until it is handled.
        val endColor = when (state) {
            KycSummaryViewModel.Initial -> ThemeColors.resolveColor(R.attr.bpColorBrandingPrimary, context)

            KycSummaryViewModel.TwoMinutes -> ThemeColors.resolveColor(R.attr.bpColorBrandingTertiaryTeal, context)

            KycSummaryViewModel.FiveMinutes -> ThemeColors.resolveColor(R.attr.bpColorBrandingTertiaryPurple, context)

            // TenMinutes ends on startColor, so the animation runs from a colour to itself and the
            // bar keeps its colour.
            KycSummaryViewModel.TenMinutes -> startColor
        }

        colorAnimator?.removeAllListeners()
        colorAnimator?.cancel()

        // Interpolates in ARGB over 500 ms with the decelerate interpolator, so most of the change
        // happens early and eases into endColor.
        colorAnimator = ValueAnimator.ofArgb(startColor, endColor).apply {
            this.duration = 500
            interpolator = this@OblaViaWaitingRoomFragment.interpolator
            addUpdateListener(ColorUpdateListener(1, this@OblaViaWaitingRoomFragment, binding))
            start()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
