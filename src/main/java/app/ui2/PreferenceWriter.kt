/*
 * One callback class whose mode selects among unrelated jobs, each using the stored Long. Mode 0
 * draws a tinted round handle image, mode 1 sets cursor-handle semantics, and mode 2 builds a
 * passcode state with error events. Modes 3 to 6 write the Long to SharedPreferences under a key
 * chosen by mode, and any other mode logs when an Outcome holds a Failure.
 */
package app.ui2

import android.content.SharedPreferences
import android.util.Log
import au.com.valbetec.R
import colorfilter.ColorFilters
import draw.CacheDrawScope
import events.ConsumableEvent
import foundation.DrawBlock
import geometry.Size
import geometryutil.GeometryUtils
import passcode.PasscodeState
import resources.StringLookup
import results.Failure
import results.Outcome
import selection.SelectionHandleInfo
import selection.SelectionKeys
import semantics.SemanticsConfig
import semantics.SemanticsReceiver

class PreferenceWriter(private val timestamp: Long, private val mode: Int) : (Any?) -> Any? {
    /**
     * Mode 6, and any mode other than 3, 4 or 5, writes next_app_unlock_time; each write ends with
     * apply, which commits asynchronously.
     */
    fun handleMode(editor: SharedPreferences.Editor) {
        when (mode) {
            3 -> editor.putLong("user_notification_permission_declined_time_stamp", timestamp).apply()
            4 -> editor.putLong("current_app_unlock_duration", timestamp).apply()
            5 -> editor.putLong("last_activity_time", timestamp).apply()
            else -> editor.putLong("next_app_unlock_time", timestamp).apply()
        }
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val drawScope = p1 as CacheDrawScope
                // The radius is half the shorter side, so a 40 by 24 size gives 12.
                val radius = Size.minDimension(drawScope.size) / 2.0f
                val image = GeometryUtils.createHandleImage(drawScope, radius)
                // In this mode the stored Long is passed to the tint filter instead of being used
                // as a time.
                val filter = ColorFilters.tint(5, this.timestamp)
                val block = DrawBlock(radius, image, filter, 3)
                val result = drawScope.onDrawWithContent(block)
                return result
            }
            1 -> {
                val receiver = p1 as SemanticsReceiver
                val key = SelectionKeys.handleInfo
                // The stored Long is passed as the handle value for Handle.Cursor.
                val info = SelectionHandleInfo(Handle.Cursor, timestamp, 2, true)
                (receiver as SemanticsConfig).set(key, info)
                return Unit
            }
            2 -> {
                val state = p1 as PasscodeState
                val errorEvent = ConsumableEvent(StringLookup.getText(R.string.passcode_invalid).toString())
                val flag = true
                val flagEvent = ConsumableEvent(flag)
                // Confirmation is reset to false, both messages are wrapped in ConsumableEvent,
                // and the stored Long becomes nextAppUnlockTime.
                return state.copy(pinCodeConfirmed = false, confirmErrorMessage = errorEvent, validationErrorMessage = flagEvent, nextAppUnlockTime = timestamp)
            }
            // Modes 3 to 6 share this path; handleMode chooses the key again from the same mode.
            6 -> {
                val editor0 = p1 as SharedPreferences.Editor
                handleMode(editor0)
                return Unit
            }
            5 -> {
                val editor1 = p1 as SharedPreferences.Editor
                handleMode(editor1)
                return Unit
            }
            4 -> {
                val editor2 = p1 as SharedPreferences.Editor
                handleMode(editor2)
                return Unit
            }
            3 -> {
                val editor3 = p1 as SharedPreferences.Editor
                handleMode(editor3)
                return Unit
            }
            else -> {
                // Only a Failure value is logged, with the stored Long as the identifier; other
                // outcomes are ignored.
                val outcome = p1 as Outcome
                if (outcome.value is Failure) {
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $timestamp")
                }
                return Unit
            }
        }
    }
}
