package au.com.valbetec.loggedout

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import app.screencontrol.SplashBinding as LoggedOutActivityBinding
import deeplink.DeepLinkRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import listeners.LayoutChangeHandler
import app.flow2.StatefulScreen
import util.CurrencyFormatter

class LoggedOutActivity : StatefulScreen(R.id.logged_out_nav_host_fragment) {
    /**
     * Built once on first use. SYNCHRONIZED stops concurrent first accesses from creating two
     * instances.
     */
    private val handler: DeepLinkRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DeepLinkRouter>() }

    internal val loadingState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoggedOutActivityBinding = DataBindingUtil.setContentView(this, R.layout.logged_out_activity)
        CurrencyFormatter.applyStatusBarStyle(this, true)

        val view: View = binding.splashContainer
        view.addOnLayoutChangeListener(LayoutChangeHandler(this, 3))
        // The nav host's controller exists once its fragment is created: the graph (res/xml, as
        // PinLockActivity's) is set here, before a recreated screen's restored fragments build their views.
        router.setGraph(R.xml.nav_loggedout)
        val isFromSecretLogout = intent?.action
        val isEnrollment = intent?.data
        // Without both an intent action and data there is no link to route, so the splash flow
        // runs with a 500 ms initial delay.
        if (isFromSecretLogout == null || isEnrollment == null) {
            startSplashFlow(view, 500)
        } else {
            // Route the incoming deep link first, then continue on the main thread
            lifecycleScope.launchWhenCreated {
                handler.route(this@LoggedOutActivity, intent, isEnrollment, null)
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, FocusScheduleLambda(this@LoggedOutActivity, view, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    fun startSplashFlow(view: View, initialDelay: Long) {
        // Each loadingState emission drives the reveal. Collection is cancelled together with the
        // activity's lifecycleScope.
        // The true values only (the merged flow operator's branch 29, held here).
        @Suppress("UNCHECKED_CAST")
        loadingState.filter { it }
            .onEach(RevealAnimationLambda(view, this, initialDelay, null) as suspend (Boolean) -> Unit)
            .launchIn(lifecycleScope)
    }
}
