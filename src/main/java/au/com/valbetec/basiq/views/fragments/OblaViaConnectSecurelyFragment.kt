/*
 * Offers the connect-securely choice: set up a bank, read more, or skip. Skip visibility follows
 * canSkipOblaVia in the view-model state on every bind. The tracked screen name is picked once in
 * onCreate from the stored canSkipOblaVia preference, so the two come from different sources.
 */
package au.com.valbetec.basiq.views.fragments

import android.os.Bundle
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.tracking.Screens
import app.oblavia.OblaViaBaseFragment
import app.oblavia.ConnectSecurelyMoreInfoAction
import app.oblavia.ConnectSecurelySkipCoroutine
import app.oblavia.ConnectSecurelyTapped
import app.flow3.DeferredBinder
import app.databinding2.TwoButtonTextBinding
import app.auth.session.UserPreferences
import org.koin.android.ext.android.get
import resources.StringResources
import viewevents.clicks

class OblaViaConnectSecurelyFragment : OblaViaBaseFragment<TwoButtonTextBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_bank_linking_connect_securely

    override val components: List<DeferredBinder>
        get() = emptyList()

    override fun onBindState(binding: TwoButtonTextBinding, state: OblaViaViewModel.State) {
        super.onBindState(binding, state)
        // Skip is shown only while canSkipOblaVia is true.
        binding.buttonSkip.isVisible = state.canSkipOblaVia
    }

    override fun onBindingCreated(binding: TwoButtonTextBinding) {
        binding.apply {
            // The fee percentage is passed as the fixed text "5%" into the formatted string.
            primaryText.text = StringResources.getFormattedString(R.string.cashout_at_fixed_fee, "5%")
            StringResources.underline(
                textViewMoreInfo,
                arrayOf<CharSequence>(StringResources.getString(R.string.label_more_information_here)),
                false
            )
            // Each of the three click streams goes to its own handler; the set-up action gets null
            // as its second argument.
            launchCollect(ConnectSecurelyMoreInfoAction(this@OblaViaConnectSecurelyFragment), textViewMoreInfo.clicks())
            launchCollect(ConnectSecurelyTapped(this@OblaViaConnectSecurelyFragment, null), buttonSetUpBank.clicks())
            launchCollect(ConnectSecurelySkipCoroutine(this@OblaViaConnectSecurelyFragment), buttonSkip.clicks())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The tracked screen name depends on the user's stored can-skip flag and is set once per
        // fragment creation.
        if (get<UserPreferences>().canSkipOblaVia) {
            // get resolves UserPreferences through Koin here, so it must be registered before the
            // fragment is created.
            updateScreen(Screens.CONNECT_SECURELY_HAS_SKIP)
        } else {
            updateScreen(Screens.CONNECT_SECURELY)
        }

    }

    companion object {
        const val zero = 0
    }
}
