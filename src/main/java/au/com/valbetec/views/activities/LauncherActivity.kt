/*
 * Launch screen that binds the main layout, starts the launcher lifecycle coroutine, drives
 * startup steps from the startup handler and watches the splash animation. It also keeps the
 * newest intent and, when the registration fragment is shown, makes back presses dismiss it.
 */
package au.com.valbetec.views.activities

import anim.AnimationEndListener
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import appstartup.StartupHandler
import au.com.valbetec.R
import app.flow2.StatefulScreen
import app.common.error.GlobalEventBus
import com.airbnb.lottie.LottieAnimationView
import host.ScreenHost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.databinding2.ScreenBinding
import app.activity.startup.LauncherLifecycleCoroutine
import app.activity.startup.LauncherStartupAction
import app.auth.session.NavigationController
import ui.dismissRegistration
import workflow.view.WorkflowHolder

class LauncherActivity : StatefulScreen(R.id.nav_host_fragment), ScreenHost {

    val lifecycleHelper = WorkflowHolder(this)

    val startupLazy by inject<StartupHandler>()
    val navigationLazy by inject<NavigationController>()
    internal val sessionLazy by inject<GlobalEventBus>()

    // private events
    val startupEventFlow = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Startup states reach LauncherStartupAction only after startupEventFlow and startupEvents
     * have each emitted once. The replay of 1 keeps the last Unit for a late collector, and both
     * collectors end with lifecycleScope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind content to layout
        val contentBinding = DataBindingUtil.setContentView<ScreenBinding>(this, R.layout.activity_main)
        // stream lifecycle updates
        lifecycleScope.launch(block = LauncherLifecycleCoroutine(this))
        // progress from step to step
        combine(startupEventFlow, startupLazy.startupEvents) { _, state -> state }
                .onEach(LauncherStartupAction(contentBinding, this))
                .launchIn(lifecycleScope)
        // listen for the splash animation
        with(contentBinding.splash.view as LottieAnimationView) {
            // The cast expects the splash view to be a LottieAnimationView.
            addAnimatorListener(AnimationEndListener(this@LauncherActivity, contentBinding))
        }
    }

    /**
     * setIntent makes later getIntent calls see this intent rather than the one that started the
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // capture any incoming updates
        setIntent(intent)
    }

    /**
     * With an empty back stack, or with no fragment tagged fragment_rego, default back handling
     * runs; otherwise registration is dismissed instead.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
        } else {
            // check if to dismiss or handle default
            val registrationFragment = supportFragmentManager.findFragmentByTag("fragment_rego")
            if (registrationFragment == null) {
                super.onBackPressed()
            } else {
                this.dismissRegistration()
            }
        }
    }
}
