/*
 * Static helpers, grouped loosely: code-verifier validation and SHA-256 code-challenge creation,
 * focus-search geometry over two Rects keyed by the Android direction codes FOCUS_LEFT (17),
 * FOCUS_UP (33), FOCUS_RIGHT (66) and FOCUS_DOWN (130), a lock-free linked-segment walk, decoding
 * of tagged values and variable-length durations from a DataInput, fragment special-effects
 * lookup, argument checks and hex formatting. Most helpers are independent and keep no state of
 * their own. Calls chain in a few places: createCodeChallenge validates through
 * isValidCodeVerifier first, isBetterCandidate builds on isOverlappingInDirection and
 * getGapInDirection, readEncodedValue reads durations through readDuration, and
 * getEffectiveVisibility falls back to convertVisibility. Subclasses supply the two abstract
 * handlers.
 */
package app.facebook

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Rect
import android.net.Uri
import android.support.v4.media.d_2
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.SpecialEffectsController.Operation.State
import androidx.fragment.app.SpecialEffectsControllerFactory
import au.com.valbetec.R.id as ResourceIds
import app.inference.InferenceEngine
import app.inference.InferenceTask
import cache.InstanceCache
import com.facebook.FacebookException
import com.facebook.FacebookSdkNotInitializedException
import di.Qualifier
import encoding.BoundedValue
import encoding.ValueReader
import encoding.WrappedValue
import image.decode.DecoderPool
import login.CodeChallengeMethod
import protocol.Symbol
import requests.ActionRequest
import requests.InputRequest
import sdk.FacebookSdk
import segments.Segment
import segments.SegmentHolder
import strings.StringUtils
import values.DataValue
import java.io.DataInput
import java.io.File
import java.io.IOException
import java.security.MessageDigest

abstract class LoginUtils {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmField
        var cachedInstance: InstanceCache? = null

        @JvmField
        var isEnabled = false

        @JvmField
        var isLoaded = false

        // Marker values returned by or stored in the segment list
        @JvmField
        val CLOSED_STATE = Symbol("CLOSED", 5, 0)

        @JvmField
        val REMOVED_STATE = Symbol("REMOVED_TASK", 5, 0)

        @JvmField
        val CLOSED_EMPTY_STATE = Symbol("CLOSED_EMPTY", 5, 0)

        @JvmField
        val EMPTY_CHARS: CharArray = charArrayOf()

        /**
         * Lookup table for toHexString: index n (0 to 15) gives the lowercase hex digit for that
         * nibble value.
         */
        @JvmField
        val HEX_DIGITS: CharArray =
            charArrayOf(
                '0',
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                'a',
                'b',
                'c',
                'd',
                'e',
                'f',
            )

        @JvmField
        val defaultPool = DecoderPool(22)

        /**
         * Builds an S256 challenge: validates the verifier, hashes its US-ASCII bytes with SHA-256
         * and encodes the 32-byte digest as URL-safe Base64 with no padding or line breaks, which
         * always yields 43 characters. An invalid verifier throws FacebookException before any
         * hashing, and any exception inside the try, such as a missing digest algorithm, is
         * rethrown wrapped in FacebookException.
         */
        @JvmStatic
        @JvmOverloads
        fun createCodeChallenge(codeVerifier: String): String {
            val codeChallengeMethod = CodeChallengeMethod.S256
            if (!LoginUtils.isValidCodeVerifier(codeVerifier)) {
                throw FacebookException("Invalid Code Verifier.")
            } else {
                return try {
                    val allBytes = codeVerifier.toByteArray(Charsets.US_ASCII)
                    val instance = MessageDigest.getInstance("SHA-256")
                    instance.update(allBytes, 0, allBytes.size)
                    val digest = instance.digest()
                    Base64.encodeToString(
                        digest,
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
                    )
                } catch (exception: Exception) {
                    throw FacebookException(exception)
                }
            }
        }

        /**
         * For left/right (17, 66) tests whether the two rects' vertical spans overlap; for up/down
         * (33, 130) it tests their horizontal spans. Bounds compare inclusively, so rects that
         * only touch count, e.g. candidate top 100 against focused bottom 100 gives true. Any
         * other direction throws.
         */
        @JvmStatic
        @JvmOverloads
        fun isOverlappingInDirection(
            direction: Int,
            focused: Rect,
            candidate: Rect,
        ): Boolean {
            return when (direction) {
                17, 66 -> {
                    candidate.bottom >= focused.top && candidate.top <= focused.bottom
                }
                33, 130 -> {
                    candidate.right >= focused.left && candidate.left <= focused.right
                }
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * For direction 17 the result is true only when candidate.left < focused.left and either
         * candidate.right < focused.right or candidate.right <= focused.left; the other directions
         * mirror this on their own edges. Example for 17: focused spanning 100..200 and candidate
         * 0..50 gives true, while candidate 150..250 gives false because its left edge is not past
         * focused.left.
         */
        @JvmStatic
        @JvmOverloads
        fun isBeyondInDirection(
            direction: Int,
            focused: Rect,
            candidate: Rect,
        ): Boolean {
            return when (direction) {
                17 -> {
                    !(focused.right <= candidate.right && focused.left < candidate.right || focused.left <= candidate.left)
                }

                33 -> {
                    !(focused.bottom <= candidate.bottom && focused.top < candidate.bottom || focused.top <= candidate.top)
                }

                66 -> {
                    !(focused.left >= candidate.left && focused.right > candidate.left || focused.right >= candidate.right)
                }

                130 -> {
                    !(focused.top >= candidate.top && focused.bottom > candidate.top || focused.bottom >= candidate.bottom)
                }

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Guard for code that relies on FacebookSdk: returns normally once
         * FacebookSdk.isInitialized() is true and throws otherwise.
         */
        @JvmStatic
        fun checkSdkInitialized() {
            if (!FacebookSdk.isInitialized()) {
                throw FacebookSdkNotInitializedException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
            }
        }

        /**
         * Null or empty input, and any length outside 43..128 inclusive, is rejected before the
         * pattern check runs, so the pattern only ever sees strings of 43 to 128 characters.
         */
        @JvmStatic
        fun isValidCodeVerifier(codeVerifier: String?): Boolean {
            val isValid: Boolean
            when {
                codeVerifier == null || codeVerifier.isEmpty() -> isValid = false
                codeVerifier.length < 43 -> isValid = false
                codeVerifier.length > 128 -> isValid = false
                !(Regex("").c(codeVerifier)) -> isValid = false
                else -> isValid = true
            }
            return isValid
        }

        // Walks the linked segments from [start] until reaching [id], appending new segments where needed
        @JvmStatic
        fun findOrCreateSegment(
            start: Segment,
            id: Long,
            createSegment: (Long, Segment) -> Segment,
        ): Any {
            var current = start
            // Loops until current is a segment whose id is at least [id] and that is not removed;
            // each step moves along the next link, so the result can carry a larger id than
            // requested, and start itself is returned when it already qualifies.
            while (current.id < id || current.isRemoved) {
                val value = SegmentHolder.nextUpdater.get(current)
                // A CLOSED_STATE marker in a next link ends the walk at once and is returned
                // instead of a segment, which is why the return type is Any.
                if (value === CLOSED_STATE) {
                    return CLOSED_STATE
                }
                var newSegment = value as Segment?
                if (newSegment == null) {
                    newSegment = createSegment(current.id + 1, current)
                    var success = false
                    // Retries the CAS only while the link is still null; if another thread
                    // installed a successor first, success stays false and the outer loop re-reads
                    // the link from the same current, discarding the segment built here.
                    while (true) {
                        val updater = SegmentHolder.nextUpdater
                        if (updater.compareAndSet(current, null, newSegment)) {
                            success = true
                            break
                        }
                        if (updater.get(current) != null) {
                            success = false
                            break
                        }
                    }
                    if (!success) {
                        continue
                    }
                    // current can be marked removed while it still had no successor; once a
                    // successor is linked, remove() is invoked on it here.
                    if (current.isRemoved) {
                        current.remove()
                    }
                }
                current = newSegment
            }
            return current
        }

        /**
         * Runs the MTML_INTEGRITY_DETECT task on the single text with a 30-element dense vector of
         * zeros and reads the first label; a null result is treated as "none", so the method
         * returns true only when the first label is something other than "none".
         */
        @JvmStatic
        fun hasIntegrityViolation(text: String): Boolean {
            var textList = arrayOf(text)
            var floatArray = FloatArray(30) { 0F }

            var predictionScores =
                InferenceEngine.infer(InferenceTask.MTML_INTEGRITY_DETECT, arrayOf(floatArray), textList)
            val prediction = predictionScores?.get(0) ?: "none"
            return "none" != prediction
        }

        /**
         * Returns true only when at least one activity resolves the browsable VIEW intent for the
         * redirect URI and every resolved activity is com.facebook.CustomTabActivity in this app's
         * own package. A null package manager or an empty result gives false, and the first other
         * handler, such as a browser also claiming the URI, stops the scan with false.
         */
        @JvmStatic
        fun hasCustomTabActivity(context: Context, redirectURI: String): Boolean {
            val packageManager = context.packageManager
            val resolveInfos = if (packageManager != null) {
                val intent = Intent().apply {
                    action = "android.intent.action.VIEW"
                    addCategory("android.intent.category.DEFAULT")
                    addCategory("android.intent.category.BROWSABLE")
                    data = Uri.parse(redirectURI)
                }
                packageManager.queryIntentActivities(intent, 64)
            } else {
                null
            }

            var hasCustomActivity = false
            if (resolveInfos != null) {
                hasCustomActivity = false
                val iterator: Iterator<ResolveInfo?> = resolveInfos.iterator()
                do {
                    if (!iterator.hasNext()) {
                        break
                    }

                    val info = iterator.next()!!
                    val activityInfo = info.activityInfo
                    if (activityInfo.name == "com.facebook.CustomTabActivity" && activityInfo.packageName == context.packageName) {
                        hasCustomActivity = true
                    } else {
                        hasCustomActivity = false
                        break
                    }
                } while (true)
            }

            return hasCustomActivity
        }

        /**
         * Returns facebook_ml under the application's files directory, creating it with parents
         * when absent; null comes back only when it does not exist and mkdirs() fails.
         */
        @JvmStatic
        fun getMlCacheDir(): File? {
            val facebookSdkClass = File(
                FacebookSdk.getApplicationContext().filesDir,
                "facebook_ml/",
            )

            return when {
                !facebookSdkClass.exists() && !facebookSdkClass.mkdirs() -> null
                else -> facebookSdkClass
            }
        }

        /**
         * Converts milliseconds to nanoseconds, saturating instead of overflowing: 9223372036854
         * is Long.MAX_VALUE divided by 1,000,000 rounded down, so inputs from that value up return
         * Long.MAX_VALUE. Non-positive input returns 0; e.g. 5 gives 5,000,000 and -3 gives 0.
         */
        @JvmStatic
        fun getNanos(millis: Long): Long {
            return if (millis > 0L) {
                if (millis >= 9223372036854L) Long.MAX_VALUE else millis * 1000000
            } else {
                0L
            }
        }

        /**
         * Same result as createNameTag: both wrap the name in a new Qualifier.
         */
        @JvmStatic
        fun createNameKey(name: String): Qualifier {
            return Qualifier(name)
        }

        /**
         * Reads one tag byte and dispatches on it: 67 reads through ValueReader and wraps the
         * result in WrappedValue unless it already is one, 80 returns ValueReader's result
         * unwrapped, and 70 reads a UTF string followed by two durations. Any other tag throws
         * IOException after consuming that one byte.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readEncodedValue(
            stream: DataInput,
            id: String,
        ): DataValue {
            return when (stream.readUnsignedByte()) {
                67 -> {
                    val reader = ValueReader.read(stream, id)
                    val candidate: Any = reader
                    if (candidate is WrappedValue) candidate else WrappedValue(reader)
                }

                70 -> {
                    // Arguments evaluate left to right, so the UTF string is read before the two
                    // durations; each duration comes from readDuration in milliseconds and is
                    // narrowed with toInt(), which keeps only its low 32 bits.
                    val value =
                        BoundedValue(
                            id,
                            stream.readUTF(),
                            readDuration(stream).toInt(),
                            readDuration(stream).toInt(),
                        )
                    // A result equal to DataValue.EMPTY comes back as the EMPTY instance itself
                    // rather than the new object.
                    val empty = DataValue.EMPTY
                    if (value == empty) empty else value
                }

                80 -> {
                    ValueReader.read(stream, id)
                }

                else -> {
                    throw IOException("Invalid encoding")
                }
            }
        }

        /**
         * Variable-length duration in milliseconds: the top two bits of the first byte pick the
         * width and unit, and in every form but the 9-byte one the low six bits of that byte are
         * the sign-extended high part of the number.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readDuration(stream: DataInput): Long {
            val firstByte = stream.readUnsignedByte()
            val prefix = firstByte shr 6
            val durationValue: Long
            val multiplier: Long

            when (prefix) {
                1 -> { // 4-byte value in minutes
                    // Shifting left 26 then arithmetic right 2 places the first byte's low six
                    // bits at bits 24 to 29 and copies bit 5 into the sign, giving a signed 30-bit
                    // minute count; e.g. hex bytes 40 00 00 05 give 5 minutes, 300,000 ms.
                    val minutes = ((firstByte shl 26) shr 2) or
                            (stream.readUnsignedByte() shl 16) or
                            (stream.readUnsignedByte() shl 8) or
                            stream.readUnsignedByte()
                    durationValue = minutes.toLong()
                    multiplier = 60 * 1000L // minutes to millis
                }
                2 -> { // 5-byte value in seconds
                    // Same idea in a Long: shl 58 then shr 26 puts the six bits at 32 to 37 with
                    // sign extension and four more bytes fill bits 0 to 31, a signed 38-bit second
                    // count; e.g. hex bytes 80 00 00 00 0A give 10 s, 10,000 ms.
                    val seconds = ((firstByte.toLong() shl 58) shr 26) or
                            (stream.readUnsignedByte().toLong() shl 24) or
                            (stream.readUnsignedByte() shl 16).toLong() or
                            (stream.readUnsignedByte() shl 8).toLong() or
                            stream.readUnsignedByte().toLong()
                    durationValue = seconds
                    multiplier = 1000L // seconds to millis
                }
                3 -> { // 9-byte value in millis
                    // The first byte only supplies the prefix; the next 8 bytes are returned
                    // unscaled.
                    return stream.readLong()
                }
                else -> { // 1-byte value in 30-minute units
                    // Shifting left 26 then arithmetic right 26 sign-extends the low six bits, so
                    // this form covers -32..31 half-hours; e.g. hex 02 gives 3,600,000 ms and hex
                    // 3F gives -1, which is -1,800,000 ms.
                    val halfHours = ((firstByte shl 26) shr 26)
                    durationValue = halfHours.toLong()
                    multiplier = 30 * 60 * 1000L
                }
            }

            return durationValue * multiplier
        }

        /**
         * Reuses the controller cached as the container's view tag under
         * special_effects_controller_view_tag; when the tag is missing or holds anything else, a
         * DefaultSpecialEffectsController for the container is created and stored there, so later
         * calls on the same container get that same instance.
         */
        @JvmStatic
        @JvmOverloads
        fun getSpecialEffectsController(
            container: ViewGroup,
            factory: SpecialEffectsControllerFactory,
        ): SpecialEffectsController {
            val tag = container.getTag(ResourceIds.special_effects_controller_view_tag)

            return when (tag) {
                !is SpecialEffectsController -> {
                    val controller = DefaultSpecialEffectsController(container)
                    controller.also { container.setTag(ResourceIds.special_effects_controller_view_tag, it) }
                }

                else -> {
                    tag
                }
            }
        }

        /**
         * A view that is VISIBLE (0) but fully transparent counts as INVISIBLE; every other
         * combination follows the visibility flag alone, e.g. alpha 0 with GONE (8) still yields
         * GONE.
         */
        @JvmStatic
        fun getEffectiveVisibility(view: View): State {
            when {
                view.alpha == 0.0F && view.visibility == 0 ->
                    return State.INVISIBLE
                else ->
                    return LoginUtils.Companion.convertVisibility(view.visibility)
            }
        }

        /**
         * Maps View.VISIBLE (0), INVISIBLE (4) and GONE (8) to the matching operation State; any
         * other integer throws IllegalArgumentException.
         */
        @JvmStatic
        fun convertVisibility(visibility: Int): State {
            val state =
                when {
                    visibility != 0 ->
                        when {
                            visibility != 4 ->
                                when {
                                    visibility == 8 -> State.GONE
                                    else ->
                                        throw IllegalArgumentException(
                                            d_2.i(
                                                "Unknown visibility ",
                                                visibility,
                                            ),
                                        )
                                }

                            else -> State.INVISIBLE
                        }

                    else -> State.VISIBLE
                }

            return state
        }

        @JvmStatic
        fun createNameTag(name: String): Qualifier {
            return Qualifier(name)
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)

            for (i in 0 until bytes.size) {
                val byte = bytes[i]
                // Infix and/shr apply left to right, so this masks the high nibble and then shifts
                // it down; masking keeps negative bytes in range, so -1 gives "ff", 26 gives "1a"
                // and an empty array gives an empty string.
                builder.append(HEX_DIGITS[byte.toInt() and 240 shr 4])
                builder.append(HEX_DIGITS[byte.toInt() and 15])
            }

            return builder.toString()
        }

        // Whether [candidate] beats [other] as the next focus target from [focused] in [direction]
        @JvmStatic
        fun isBetterCandidate(direction: Int, focused: Rect, candidate: Rect, other: Rect): Boolean {
            // Only the case where candidate shares the focused rect's perpendicular span and other
            // does not can favour candidate; every other combination reaches the final false.
            val candidateOverlaps: Boolean = LoginUtils.Companion.isOverlappingInDirection(direction, focused, candidate)
            val otherOverlaps: Boolean = LoginUtils.Companion.isOverlappingInDirection(direction, focused, other)
            if (!otherOverlaps && candidateOverlaps) {
                // Whether other lies wholly past focused's leading edge in direction; if it does
                // not, the overlapping candidate wins outright.
                val otherIsBeyond: Boolean =
                    when (direction) {
                        17 -> focused.left >= other.right
                        33 -> focused.top >= other.bottom
                        66 -> focused.right <= other.left
                        130 -> focused.bottom <= other.top
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                if (!otherIsBeyond) {
                    return true
                }
                // For left and right moves an overlapping candidate wins whenever other is beyond;
                // for up and down the candidate's gap must be smaller than other's far-edge
                // distance, floored at 1. Example for 130: focused bottom 100 and candidate top
                // 120 give gap 20, other bottom 110 gives distance 10, so 20 < 10 is false and
                // candidate loses.
                if (direction != 17 && direction != 66) {
                    val gap = LoginUtils.Companion.getGapInDirection(direction, focused, candidate)
                    val farEdgeDistance: Int =
                        when (direction) {
                            17 -> focused.left - other.left
                            33 -> focused.top - other.top
                            66 -> other.right - focused.right
                            130 -> other.bottom - focused.bottom
                            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                        }
                    return gap < Math.max(1, farEdgeDistance)
                }
                return true
            }
            return false
        }

        /**
         * Rejects null and the empty string alike with IllegalArgumentException; a string of
         * spaces passes because only length zero counts as empty.
         */
        @JvmStatic
        fun requireNonNullOrEmpty(arg: String?, name: String) {
            if (arg == null || arg.isEmpty()) {
                val message = StringUtils.concat("Argument '", name, "' cannot be null or empty")
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Non-null counterpart of requireNonNullOrEmpty: only length zero fails, whitespace
         * passes.
         */
        @JvmStatic
        fun requireNonEmptyArg(arg: String, name: String) {
            if (arg.isEmpty()) {
                val message = StringUtils.concat("Argument '", name, "' cannot be empty")
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Every element is checked for null before the emptiness check, so a null element raises
         * NullPointerException while an empty container skips the loop and raises
         * IllegalArgumentException.
         */
        @JvmStatic
        fun requireValidRequests(container: Collection<*>) {
            for (element in container) {
                if (element == null) {
                    throw NullPointerException("Container 'requests' cannot contain null values")
                }
            }
            if (container.isEmpty()) {
                throw IllegalArgumentException("Container 'requests' cannot be empty")
            }
        }

        /**
         * Distance from focused's leading edge to candidate's near edge along direction, floored
         * at 0 so overlapping rects give 0; e.g. for 66, focused.right 100 and candidate.left 130
         * give 30, while candidate.left 90 gives 0.
         */
        @JvmStatic
        @JvmOverloads
        fun getGapInDirection(direction: Int, focused: Rect, candidate: Rect): Int {
            return Math.max(
                0,
                when (direction) {
                    17 -> focused.left - candidate.right
                    66 -> candidate.left - focused.right
                    33 -> focused.top - candidate.bottom
                    130 -> candidate.top - focused.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                },
            )
        }

        /**
         * Absolute offset between centres on the axis across the move, vertical for left/right and
         * horizontal for up/down, using integer halving; e.g. for 66, focused top 0 height 100
         * (centre 50) and candidate top 80 height 40 (centre 100) give 50.
         */
        @JvmStatic
        @JvmOverloads
        fun getCenterDistanceInDirection(direction: Int, focused: Rect, candidate: Rect): Int {
            val distance: Int
            when (direction) {
                17, 66 -> distance = focused.top + focused.height() / 2 - (candidate.top + candidate.height() / 2)
                33, 130 -> distance = focused.left + focused.width() / 2 - (candidate.left + candidate.width() / 2)
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return Math.abs(distance)
        }
    }

    abstract fun handleAction(action: ActionRequest?): Boolean

    abstract fun handleInput(input: InputRequest?): Any?
}
