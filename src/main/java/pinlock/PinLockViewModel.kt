package pinlock

import au.com.valbetec.R
import au.com.valbetec.data.NavigationState
import au.com.valbetec.security.LoginType
import app.state2.BaseViewModel
import callbacks.StateCallback
import app.text.RequirePasscodeSetupKey
import kotlin.math.ceil
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import login.LoginDataSourceImpl
import app.loggedout.passcode.PreferenceReader
import app.emailregistration.ServiceProvider
import resources.StringResources
import app.auth.session.AppConfigurationRepositoryImpl
import app.auth.session.NavigationController
import session.UserPreferences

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
        val loginData = loginDataLazy.value as LoginDataSourceImpl
        val pref = loginData.userPreferences
        val savedToken =  pref.getSavedToken()

        val requirePasscode =  (loginData.appConfigRepo as AppConfigurationRepositoryImpl).getBlocking(
            Boolean::class,
            RequirePasscodeSetupKey
        ) as Boolean
        val requirePasscodeSkip =  !savedToken.isNullOrEmpty() || requirePasscode

        if (pref.getLoginType() == LoginType.PHONE_AUTHENTICATED_USER.type && requirePasscodeSkip) {
            pref.markUnlocked()
            pref.setLastUnlockTime(System.currentTimeMillis())
        }


        (navigationLazy.value as NavigationController).setNavigationState(NavigationState.BANK_SCREEN_SHOWN)

        setState(
            PreferenceReader.firstTimeOpenReducer
        )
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
                    val remaining = 6 - viewModel.appState.getFailedPinCodeCount()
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
