package au.com.valbetec.security

import app.auth.session.UserPreferences
import android.os.Bundle
import au.com.valbetec.R
import au.com.valbetec.security.view.PinLockFragmentArgs
import app.flow2.StatefulScreen
import org.koin.android.ext.android.inject

/**
 * Entry point activity for PIN Lock Screen
 */
class PinLockActivity : StatefulScreen(R.id.pinlock_nav_host_fragment) {

    val pinPreferences by inject<UserPreferences>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pin_lock_activity)
        // A recreated screen (a turn of the device) restores its passcode fragment, whose view
        // super.onStart() builds: it needs the graph before then.
        if (savedInstanceState != null) setPinGraph()
    }
    override fun onStart() {
        super.onStart()
        setPinGraph()
    }

    private fun setPinGraph() {
        // Runs on every start, so the graph is rebuilt each time; a null or empty stored PIN
        // starts creation, otherwise the existing PIN is validated.
        val bundle = if(pinPreferences.pinCode.isNullOrEmpty()) {
            //for creating pin
            PinLockFragmentArgs("set_pin_code").toBundle()
        } else {//validate the existing pin
            PinLockFragmentArgs("validate_pin_code").toBundle()
        }
        router.setGraph(router.navInflater.inflate(R.xml.nav_security), bundle)
    }
}
