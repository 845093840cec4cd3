package au.com.valbetec.loggedout

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.databinding.LoggedOutActivityBinding
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.ServiceLocatorLookup
import au.com.valbetec.home.lending.eligibility.kyc.KycIndexedFlow
import deeplink.DeepLinkRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
    private val handler: DeepLinkRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorLookup(this, null, 22))

    private val loadingState = MutableStateFlow(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: LoggedOutActivityBinding = DataBindingUtil.setContentView(this, R.layout.logged_out_activity)
        CurrencyFormatter.applyStatusBarStyle(this, true)

        val view: View = binding.splashContainer
        view.addOnLayoutChangeListener(LayoutChangeHandler(this, 3))
        val isFromSecretLogout = intent?.action
        val isEnrollment = intent?.data
        // Without both an intent action and data there is no link to route, so the splash flow
        // runs with a 500 ms initial delay.
        if (isFromSecretLogout == null || isEnrollment == null) {
            startSplashFlow(view, 500)
        } else {
            // Route the incoming deep link first, then continue on the main thread
            lifecycleScope.launchWhenCreated {
                handler.routeEnrolment(this@LoggedOutActivity, intent, isEnrollment, null)
                withContext(Dispatchers.Main, FocusScheduleLambda(this@LoggedOutActivity, view, null))
            }
        }
    }

    private fun startSplashFlow(view: View, initialDelay: Long) {
        // Each loadingState emission drives the reveal. Collection is cancelled together with the
        // activity's lifecycleScope.
        KycIndexedFlow(loadingState, 29)
            .onEach(RevealAnimationLambda(view, this, initialDelay, null))
            .launchIn(lifecycleScope)
    }
}
