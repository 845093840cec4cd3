/*
 * Holds private top-level function values that read settings from SharedPreferences under fixed
 * keys, log DataStore corruption and recover with RecoveryResult(true), format bytes and survey
 * answers as text, and check text input. They share no state, and each can be called on its own in
 * any order.
 */
package app.settings

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.util.Patterns
import androidx.compose.ui.graphics.a_2
import androidx.datastore.core.CorruptionException
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import config.AppConfig
import graphics.ColorValue
import java.lang.reflect.Field
import storage.RecoveryResult
import theme.ColorSpaceHolder

/**
 * Each reader returns the stored value for its key, or the stated default, such as false or 0,
 * when the key is absent.
 */
private val skippedOblaViaReader = { s: SharedPreferences -> s.getBoolean("skipped_bank_linking", false) }
private val totalCashoutCountReader = { s: SharedPreferences -> s.getInt("total_cashout_count", 0) }
private val budgetingDisplayedReader = { s: SharedPreferences -> s.getBoolean("budgeting_disaplayed", false) }
private val cashoutDisplayedReader = { s: SharedPreferences -> s.getBoolean("cashout_displayed", false) }
private val userIdReader = { s: SharedPreferences -> s.getString("user_id", "") }
private val invalidPinCountReader = { s: SharedPreferences -> s.getInt("user_invalid_pin_try_count", 0) }
private val userLoginTypeReader = { s: SharedPreferences -> s.getString("user_login_type", "") }
private val userPinCodeLockReader = { s: SharedPreferences -> s.getString("user_pin_code_lock", "") }
private val intentConsumer = { _: Intent -> }

/**
 * Turns off Java access checks on the reflected field, so later reflective reads and writes can
 * reach it even if it is private.
 */
private val fieldAccessibilitySetter = { f: Field -> f.isAccessible = true }
/**
 * Passes the holder's color space and the input's raw value to a_2.n and wraps the returned value
 * in a new ColorValue.
 */
private val colorValueConverter = { c: ColorValue -> ColorValue(a_2.n(ColorSpaceHolder.colorSpace, c.value)) }
/**
 * Logs a warning with the process name and the exception, then yields RecoveryResult(true). The
 * sessions mapper below does the same with its own tag and message.
 */
private val corruptionRecoveryMapper = { ex: CorruptionException ->
    Log.w(
        "SessionsSettings",
        "CorruptionException in settings DataStore in ${AppConfig.processName()}.",
        ex
    )
    RecoveryResult(true)
}
private val sessionsCorruptionRecoveryMapper = { ex: CorruptionException ->
    Log.w(
        "FirebaseSessionsRepo",
        "CorruptionException in sessions DataStore in ${AppConfig.processName()}.",
        ex
    )
    RecoveryResult(true)
}
/**
 * Formats one byte as two lowercase hex digits, so 10 gives "0a" and -1 gives "ff".
 */
private val byteHexFormatter = { b: Byte -> "%02x".format(b) }
/**
 * Builds "type: content", so answerType TEXT with content hi gives "TEXT: hi".
 */
private val surveyAnswerFormatter = { a: SurveyAnswer -> "${a.answerType}: ${a.content}" }
private val nonBlankTextValidator = { s: String -> s.isNotBlank() }
/**
 * Returns its Boolean argument unchanged, unlike the true providers, which return true for any
 * input.
 */
private val flagPassThrough = { it: Boolean -> it }
private val alwaysValidTextValidatorFour = { _: String -> true }
private val trueFlagProvider = { _: Boolean -> true }
private val alwaysValidTextValidator = { _: String -> true }
private val emailTextValidator = { s: String -> s.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(s).matches() }
private val nonBlankTextValidatorTwo = { s: String -> s.isNotBlank() }
private val trueFlagProviderTwo = { _: Boolean -> true }
private val alwaysValidTextValidatorTwo = { _: String -> true }
private val alwaysValidTextValidatorThree = { _: String -> true }
/**
 * Each of these takes a Result and discards it, whether it holds a success or a failure.
 */
private val resultIgnorer = { _: Result<Any?> -> }
private val resultIgnorerTwo = { _: Result<Any?> -> }
private val resultIgnorerThree = { _: Result<Any?> -> }
private val resultIgnorerFour = { _: Result<Any?> -> }
