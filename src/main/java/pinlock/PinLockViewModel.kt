package pinlock

import au.com.valbetec.R
import au.com.valbetec.data.NavigationState
import au.com.valbetec.security.LoginType
import app.state2.BaseViewModel
import callbacks.StateCallback
import app.text.RequirePasscodeSetupKey
import au.com.valbetec.security.viewmodel.PinLockScreens
import java.util.Calendar
import app.navigation.NavigationDispatcher
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.security.view.PinLockFragmentDirections
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.biometric.AppStartupPreferences
import app.bank.linking.ValueBox
import app.emailregistration.ServiceProvider
import resources.StringResources
import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.NavigationController
import app.auth.session.UserPreferences

class PinLockViewModel(initialState: PinLockState) : BaseViewModel<PinLockState>(initialState) {

    /**
     * Each service comes from a ServiceProvider index on first access. A result of the wrong type
     * fails at its cast.
     */
    val appState by lazy { ServiceProvider(this, 7)() as UserPreferences }

    val navControllerLazy = lazy { ServiceProvider(this, 8)() }

    val loginDataLazy = lazy { ServiceProvider(this, 9)() }

    val navigationLazy = lazy { ServiceProvider(this, 10)() }

    /**
     * Only phone-authenticated users with a saved token or a required passcode are marked unlocked
     * with a timestamp. Every caller is then sent to the bank screen.
     */
    fun completeUnlock() {
        val loginData = loginDataLazy.value as AppStartupPreferences
        val pref = loginData.userPreferences
        val savedToken =  pref.getAccessToken()

        val requirePasscode =  (loginData.appConfigRepo as AppConfigurationRepositoryImpl).getBlocking(
            Boolean::class,
            RequirePasscodeSetupKey.INSTANCE
        ) as Boolean
        val requirePasscodeSkip =  !savedToken.isNullOrEmpty() || requirePasscode

        if (pref.getLoginType() == LoginType.PHONE_AUTHENTICATED_USER.type && requirePasscodeSkip) {
            pref.markUnlocked()
            pref.setLastUnlockTime(System.currentTimeMillis())
        }


        (navigationLazy.value as NavigationController).setNavigationState(NavigationState.BANK_SCREEN_SHOWN)

        // PreferenceReader.firstTimeOpenReducer's branch (kind 3), the one this call runs.
        setState { copy(pincodeSetupCompletedOrVerified = ValueBox(true)) }
    }




    /** The screen state the passcode fragment follows. */
    val pinLockState: Flow<PinLockState>
        get() = stateFlow()

    /**
     * Shows the screen [identifier] names with the greeting for the hour, the user's initials and
     * the lockout stored from earlier attempts.
     */
    fun sendGreetingStateUpdate(identifier: String) {
        val now = Calendar.getInstance()
        setState(
            GreetingStateUpdate(
                identifier,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                appState.getFirstName().orEmpty(),
                appState.getLastName().orEmpty(),
                this,
                now.timeInMillis
            )
        )
    }

    /** Acts on the screen shown: the lockout countdown on the validate screen, a fresh entry on the set screen. */
    fun pinLockStateByIdentifier() {
        PinLockStateListener(this, 0)(state)
    }

    /**
     * A complete passcode entered on the screen shown. Set: kept and asked again on the confirm
     * screen. Confirm: saved when both match (PinCodeConfirmHandler). Validate: a match unlocks and
     * clears the failures; a mismatch counts one more failure, and the sixth locks the keypad for
     * [LOCK_DURATION_MILLIS].
     */
    fun sendPinCodeEntry(code: String, biometricsAvailable: Boolean) {
        val now = System.currentTimeMillis()
        val current = state
        when (current.pinLockScreens) {
            PinLockScreens.SET_PIN_CODE -> {
                // Kept for the confirm screen, a fresh passcode screen with its own keypad.
                setState { copy(userPinCode = code) }
                (navControllerLazy.value as NavigationDispatcher).dispatch(
                    NavInstruction.To(PinLockFragmentDirections.actionFragmentPinLockSelf(PinLockScreens.CONFIRM_PIN_CODE.identifier))
                )
            }
            PinLockScreens.CONFIRM_PIN_CODE ->
                PinCodeConfirmHandler(code, this, biometricsAvailable, now)(current)
            PinLockScreens.VALIDATE_PIN_CODE -> {
                if (code == appState.getPinCode()) {
                    PinLockStateListener(this, 1)(current)
                } else {
                    val failures = appState.getFailedAttempts() + 1
                    appState.setFailedAttempts(failures)
                    if (failures >= 6) {
                        appState.setNextAppUnlockTime(now + LOCK_DURATION_MILLIS)
                        startCountdown()
                    }
                    setState(LockTimerStateUpdate(1, now, this))
                }
            }
        }
    }

    /** A passed biometric prompt unlocks as the right passcode does. */
    fun onBiometricResult(authenticated: Boolean) {
        if (authenticated) PinLockStateListener(this, 1)(state)
    }

    /** The answer on the use-biometrics screen. */
    fun usingBiometricEvent(enabled: Boolean) {
        appState.setBiometricEnabled(enabled)
        setState { copy(biometricEnabled = enabled) }
    }

    /** Shows [screen]; once the passcode is confirmed, the set-up is complete and unlocks. */
    fun updatePinLockState(screen: PinLockScreens) {
        setState { copy(pinLockScreens = screen) }
        PinLockStateListener(this, if (state.pinCodeConfirmed) 1 else 0)(state)
    }

    fun startCountdown() {

        // Emits immediately, then every 1,000 ms. The loop below ends only when tickerChannel is
        // closed.
        val tickerChannel = ticker(1000L, 0L)
        scope.launch {
            // Refresh the lock message on every tick
            for (tick in tickerChannel) {
                val currentTimeMillis = System.currentTimeMillis()
                setState(LockTimerStateUpdate(0, currentTimeMillis, this@PinLockViewModel))
                updateState(StateCallback(10, tickerChannel, this@PinLockViewModel))
            }
        }
    }


    companion object {
        /** How long the keypad stays locked after the sixth wrong passcode (the fragment's 30 s). */
        const val LOCK_DURATION_MILLIS = 30_000L

        /**
         * 0 failures gives null and 1 gives the plain invalid text. 2..5 gives the attempts left
         * out of 6, and any other count gives the remaining lockout time.
         */
        fun errorMessage(
            failedPinCodeCount: Int,
            currentTimeInTimeMillis: Long,
            viewModel: PinLockViewModel
        ): String? {
            return when {
                failedPinCodeCount == 0 ->
                    null
                failedPinCodeCount == 1 ->
                    StringResources.getText(R.string.passcode_invalid).toString()
                failedPinCodeCount in 2..5 -> {
                    // Uses the stored count. For example, 4 stored failures leaves 6 - 4 = 2
                    // attempts.
                    val remaining = 6 - viewModel.appState.getFailedAttempts()
                    StringResources.getQuantityText(
                        R.plurals.passcode_invalid_attempts_left,
                        remaining,
                        remaining.toString()
                    ).toString()
                }
                else -> {
                    // Calculate minutes
                    val minutesDiff = ceil(
                        (viewModel.appState.getNextAppUnlockTime() - currentTimeInTimeMillis) / 60000.0
                    ).toLong()

                    if (minutesDiff > 1) {
                        StringResources.getQuantityText(
                            R.plurals.passcode_too_many_attempts,
                            minutesDiff.toInt(),
                            minutesDiff.toString()
                        ).toString()
                    } else {
                        // Calculate seconds
                        val secondsDiff = ((viewModel.appState.getNextAppUnlockTime() - currentTimeInTimeMillis) / 1000.0).toLong()

                        StringResources.getQuantityText(
                            R.plurals.passcode_too_many_attempts_seconds,
                            if (secondsDiff == 0L) 1 else secondsDiff.toInt(),
                            if (secondsDiff == 0L) "1" else secondsDiff.toString()
                        ).toString()
                    }
                }
            }
        }
    }
}
