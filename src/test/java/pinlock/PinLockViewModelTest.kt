/*
 * Drives PinLockViewModel through its send methods against a Koin module of test doubles, then
 * checks the saved preferences, the view model's state and the recorded navigation states.
 * Preferences live in the map `stored` and navigation calls go into `navigationStates`. The order
 * in setUp and tearDown matters: the module is loaded before the view model is built, and the view
 * model's scope is cancelled before the module is unloaded.
 */
package pinlock

import app.auth.session.NavigationController
import app.auth.session.UserPreferences
import app.biometric.AppStartupPreferences
import app.callback.ConfigStore
import app.loggedout.passcode.LoginDataSource
import app.navigation.NavigationDispatcher
import app.navigation.NavigationHost
import au.com.valbetec.data.NavigationState
import au.com.valbetec.security.viewmodel.PinLockScreens
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.mapUserPreferences

/** The passcode lock's rules through PinLockViewModel and the app's Koin. */
@RunWith(RobolectricTestRunner::class)
class PinLockViewModelTest {

    /**
     * Backing map for prefs. JUnit builds a new test instance for each test method, so stored
     * values never carry over between tests.
     */
    private val stored = mutableMapOf<String, Any?>()
    private val navigationStates = mutableListOf<NavigationState>()

    private val prefs = mapUserPreferences(stored)

    /**
     * Records every navigation state it is given. isNavigating always answers false, and
     * setNavigating is ignored.
     */
    private val navigation = object : NavigationController {
        override fun setNavigationState(navigationState: NavigationState) { navigationStates += navigationState }
        override fun isNavigating() = false
        override fun setNavigating(value: Boolean) {}
    }

    private val testModule = module {
        single<UserPreferences> { prefs }
        single<NavigationController> { navigation }
        single<NavigationHost> { NavigationDispatcher }
        // testModule declares no ConfigStore, so that lookup must resolve from the app's Koin
        // modules that are already loaded.
        single<LoginDataSource> { AppStartupPreferences(get(), get<ConfigStore>()) }
    }

    private lateinit var viewModel: PinLockViewModel

    @Before
    fun setUp() {
        loadKoinModules(testModule)
        // Built after the module is loaded so that any Koin lookups the view model makes find
        // these doubles.
        viewModel = PinLockViewModel(PinLockState())
    }

    @After
    fun tearDown() {
        // Stops the view model's coroutines before the definitions they could resolve are removed.
        viewModel.scope.cancel()
        unloadKoinModules(testModule)
    }

    @Test
    fun aDifferentConfirmationIsRefusedAndNotSaved() {
        viewModel.sendGreetingStateUpdate(PinLockScreens.SET_PIN_CODE.identifier)
        viewModel.sendPinCodeEntry("123456", false)
        viewModel.sendGreetingStateUpdate(PinLockScreens.CONFIRM_PIN_CODE.identifier)
        // The confirm entry 654321 differs from the set entry 123456. The pin stays unsaved, an
        // error shows and no navigation happens.
        viewModel.sendPinCodeEntry("654321", false)

        assertNull(prefs.getPinCode())
        assertEquals("Incorrect passcode. Please try again.", viewModel.state.confirmErrorMessage?.value)
        assertTrue(navigationStates.isEmpty())
    }

    @Test
    fun theSixthWrongPasscodeLocksTheKeypadAndTheRightOneClearsTheCount() {
        prefs.setPinCode("123456")
        prefs.setFirstName("Kim")
        viewModel.sendGreetingStateUpdate(PinLockScreens.VALIDATE_PIN_CODE.identifier)
        assertFalse(viewModel.state.keyPadDisabled)

        // The first wrong entry shows the plain message. The second shows "4 attempts left". The
        // four more below make six wrong entries, which disables the keypad.
        viewModel.sendPinCodeEntry("000000", false)
        assertEquals("Incorrect passcode. Please try again.", viewModel.state.validationErrorMessage?.value)
        viewModel.sendPinCodeEntry("000000", false)
        assertEquals("Incorrect passcode. 4 attempts left.", viewModel.state.validationErrorMessage?.value)
        repeat(4) { viewModel.sendPinCodeEntry("000000", false) }

        assertTrue(viewModel.state.keyPadDisabled)
        // Measures the time from now until the unlock time. It must lie between 25 s and
        // LOCK_DURATION_MILLIS, which leaves room for the time spent since the lock was set.
        val lockedFor = viewModel.state.nextAppUnlockTime - System.currentTimeMillis()
        assertTrue(lockedFor in 25_000L..PinLockViewModel.LOCK_DURATION_MILLIS)
        assertTrue((viewModel.state.validationErrorMessage?.value as String).startsWith("Too many attempts. Try again in"))

        // The entry is sent straight to the view model while keyPadDisabled is true. The right
        // passcode still resets the failed count to 0 and navigates once, to BANK_SCREEN_SHOWN.
        viewModel.sendPinCodeEntry("123456", false)
        assertEquals(0, prefs.getFailedAttempts())
        assertEquals(listOf(NavigationState.BANK_SCREEN_SHOWN), navigationStates)
    }
}
