/*
 * Provides one class that implements many interfaces with fixed or refusing behaviour, plus a
 * companion object of unrelated helpers. Most of the byte-array and session overrides either throw
 * IllegalStateException or do nothing, so any caller that reaches them must already expect an
 * inert object. Some overrides do real work: the key mapping in l, the codec setup in f, the
 * rounding in s0 and the view-model builder in u. The companion offers type-descriptor parsing and
 * printing, colour-style mapping, lifecycle dispatch, preference helpers and scale maths. It also
 * holds twenty shared instances and the defaultScale value that c() returns.
 */
package app.inapp2

import app.drm.compat.v_2
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaCodec
import android.media.MediaDrmException
import android.os.Build
import android.os.Trace
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.fragment.app.h0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.e1_2
import b1.l_2
import media.h_2
import media.z_2
import cx.g_2
import f3.LayoutDirection
import ff.e0_2
import fx.s_2
import i6.b0_2
import java.io.IOException
import java.util.HashMap
import jf.m0_2
import jy.n_2
import k0.o0_2
import k6.c0_2
import kotlin.coroutines.i_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import mx.j_2
import ny.n0_2
import org.xmlpull.v1.XmlPullParserException
import ow.d_2
import ow.x_2
import ox.t_2
import ox.u_2
import app.ui2.KeyCommand
import app.ui2.m1_2
import app.ui2.w0
import pe.e_2
import pv.f_2
import app.setup.f0_2
import app.setup.y0_2
import u1.d1_2
import u1.z0_2
import y5.d0_2

class DummyMediaSupport : v_2, lx.a_2, c0_2, e0_2, s_2, m0_2, n_2, o0_2, i_2, n0_2, c6.i_2, b0_2, w0, e_2, f_2,
    r1.a_2 {
    /**
     * Returns the same fixed constant on every call, whatever the object's state.
     */
    override fun g(): Long = 9205357640488583168L

    /**
     * Throws unconditionally, whatever the input; a, m and v do the same.
     */
    override fun p(p0: ByteArray, p1: ByteArray) = throw IllegalStateException()
    /**
     * Gives null for every ordinal.
     */
    override fun b(ord: Int) = null
    override fun t() = 1
    /**
     * Every instance returns the same shared companion value, not a copy made per call.
     */
    override fun c(): f3.b_2 = defaultScale
    override fun a(p0: ByteArray) = throw IllegalStateException()
    override fun getLayoutDirection() = LayoutDirection.Ltr

    /**
     * Levels at or above Log.INFO pass without asking the system. For lower levels the result
     * depends on the per-tag setting: DEBUG (3) is below INFO (4), so it passes only when
     * Log.isLoggable allows it.
     */
    fun isLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Because DEBUG sits below INFO, this line prints only when the tag's system log level has
     * been turned on.
     */
    fun logDebug(msg: String?, thr: IOException?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, thr)
        }
    }

    fun logVerbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    /**
     * INFO, WARN and ERROR all pass the first test in isLoggable, so this method and the two below
     * log on every call.
     */
    fun logInfo(msg: String?) {
        if (isLoggable(Log.INFO)) {
            Log.i("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String?, thr: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, thr)
        }
    }

    fun logError(msg: String?, thr: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            Log.e("FirebaseCrashlytics", msg, thr)
        }
    }

    /**
     * Both wrappers hand back the same object they were given, unchanged; shouldHandleSpannable
     * rejects every input.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        return listener
    }

    fun wrapInputConnection(
        connection: InputConnection?,
        info: EditorInfo?
    ): InputConnection? {
        return connection
    }

    fun shouldHandleSpannable(spannable: Spannable?): Boolean {
        return false
    }

    /**
     * The cast throws ClassCastException when the element is not a dx.t_2.
     */
    fun createSourceElement(javaElement: j_2): g_2 {
        return g_2(javaElement as dx.t_2)
    }

    override fun q(cryptoData: ByteArray?) {
        throw IllegalStateException()
    }

    override fun i(): a6.u_2 {
        throw IllegalStateException()
    }

    override fun j(signRequest: ByteArray?): w5.b_2 {
        throw IllegalStateException()
    }

    override fun o() {
    }

    @Throws(MediaDrmException::class)
    override fun k(): ByteArray {
        // The exception is checked in intent, so callers that try to open a session here must
        // handle MediaDrmException.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun s(x: ef.c_2) {

    }

    override fun e() {

    }


    override fun r(
        schemeDatum: ByteArray?,
        sampleMime: List<*>?,
        requestType: Int,
        optionalKeyData: HashMap<*, *>?
    ): a6.t_2 {
        throw IllegalStateException()
    }

    /**
     * Reports -1 for any response, including null.
     */
    override fun d(response: Any?): Int = -1

    override fun n(drmSessionId: ByteArray?) {
    }

    override fun w() {

    }

    override fun release() {
    }


    override fun h(response: ByteArray, keyRequest: d0_2?) {
    }

    /**
     * Scales ff.n_2.d(descriptor) by number and rounds half up, e.g. 2.5 becomes 3 and -2.5
     * becomes -2.
     */
    @Throws(gf.b_2::class)
    override fun s0(descriptor: gf.c_2, number: Float): Any {
        val target = ff.n_2.d(descriptor)
        return Math.round(target * number)
    }

    /**
     * Uses only fragment and viewModelProvider; the property, classes, key factory and
     * existingViewModel flag do not affect the result.
     */
    override fun u(
        fragment: h0_2,
        viewModelProperty: x_2,
        viewModelClass: d_2,
        keyFactory: Function0<*>,
        stateClass: d_2,
        existingViewModel: Boolean,
        viewModelProvider: Function1<*, *>
    ): uv.j_2 {
        return jf.n0_2(fragment, gc.e_2(3, viewModelProvider, fragment))
    }

    companion object {
        val stubLogger = l_2(0)

        @Throws(IOException::class)
        fun createCodec(trigger: h_2): MediaCodec {
            val codecName: String = trigger.a.a
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        /**
         * Each of these is a separate object, so identity checks can tell them apart even though
         * all behave alike.
         */
        val dummyC = DummyMediaSupport()
        val dummyD = DummyMediaSupport()
        val dummyE = DummyMediaSupport()
        val dummyF = DummyMediaSupport()
        val dummyG = DummyMediaSupport()
        val dummyH = DummyMediaSupport()
        val dummyI = DummyMediaSupport()
        val dummyJ = DummyMediaSupport()
        val dummyK = DummyMediaSupport()
        val dummyQ = DummyMediaSupport()
        val dummyR = DummyMediaSupport()
        val dummyS = DummyMediaSupport()
        val dummyT = DummyMediaSupport()
        val dummyU = DummyMediaSupport()
        val dummyV = DummyMediaSupport()
        val dummyW = DummyMediaSupport()
        val dummyX = DummyMediaSupport()
        val dummyY = DummyMediaSupport()
        val dummyZ = DummyMediaSupport()
        val dummyA0 = DummyMediaSupport()

        /**
         * The first character decides the kind of type. A match against the first character of any
         * ey.c_2 value's f() gives a primitive, 'V' gives u_2(null), '[' recurses on the rest as
         * an array element type, and anything else drops the first and last characters. For
         * example, "[Ljava/lang/String;" recurses to t_2("java/lang/String") when no primitive
         * claims 'L'. An empty string throws on [0].
         */
        fun parseTypeDescriptor(representation: String): ox.v_2 {
            val firstChar = representation[0]
            val primitiveType = ey.c_2.values().firstOrNull { it.f()[0] == firstChar }
            if (primitiveType != null) {
                return u_2(primitiveType)
            }
            return when (firstChar) {
                'V' -> u_2(null)
                '[' -> ox.s_2(parseTypeDescriptor(representation.substring(1)))
                else -> {
                    if (firstChar == 'L') {
                        kotlin.text.v_2.u(representation, ';')
                    }
                    t_2(representation.substring(1, representation.length - 1))
                }
            }
        }

        /**
         * Wraps the name as given, with no 'L' or ';' added, unlike the strings
         * parseTypeDescriptor accepts.
         */
        fun objectTypeFromInternalName(internalName: String): t_2 {
            return t_2(internalName)
        }

        /**
         * A null base path yields an empty string rather than a URI.
         */
        fun toDeepLinkUri(basePath: String?): String {
            return if (basePath != null) {
                "android-app://androidx.navigation/$basePath"
            } else {
                ""
            }
        }

        /**
         * Only owners whose lifecycle is a LifecycleRegistry receive the event; any other owner,
         * or a non-owner activity, is skipped without error.
         */
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is LifecycleOwner) {
                val lifecycle: Lifecycle = (activity as LifecycleOwner).lifecycle
                if (lifecycle is LifecycleRegistry) {
                    (lifecycle as LifecycleRegistry).handleLifecycleEvent(event)
                }
            }
        }

        /**
         * A null brush maps to e3.l_2.a. A d1_2 brush merges its b value with alpha through j0 and
         * goes through colorToStyle. A z0_2 brush keeps the brush and alpha together in e3.b_2.
         * Any other subtype throws.
         */
        fun toColorStyle(alpha: Float, brush: u1.r_2?): e3.n_2 {
            return when (brush) {
                null -> e3.l_2.a
                is d1_2 -> {
                    colorToStyle(com.google.crypto.tink.internal.t_2.j0(brush.b, alpha))
                }
                is z0_2 -> e3.b_2(brush, alpha)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The value 16L gives the same e3.l_2.a result as a null brush; every other value is
         * wrapped in e3.c_2.
         */
        fun colorToStyle(color: Long): e3.n_2 {
            return if (color != 16L) {
                e3.c_2(color)
            } else {
                e3.l_2.a
            }
        }

        /**
         * Ids up to 0xFFFFFF, which includes zero and negatives, are printed in decimal with no
         * lookup; 5 becomes "5". Larger ids are looked up by name, and the code falls back to
         * decimal when the resource is missing.
         */
        fun resourceIdToName(
            resourceId: Int,
            context: Context
        ): String {
            return if (resourceId <= 0xFFFFFF) {
                resourceId.toString()
            } else {
                try {
                    context.resources.getResourceName(resourceId)
                } catch (e: Resources.NotFoundException) {
                    resourceId.toString()
                }
            }
        }

        fun asSequence(destination: f0_2): Sequence<*> {
            return vy.r_2.g(z2.e0_2.i0, destination)
        }

        /**
         * The tag check keeps repeated calls from adding a second ReportFragment.
         * executePendingTransactions attaches the fragment now rather than at some later frame.
         */
        fun injectReportFragment(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                activity.registerActivityLifecycleCallbacks(e1_2())
            }
            val fragmentManager = activity.fragmentManager
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * Inverse of parseTypeDescriptor: t_2("java/lang/String") gives "Ljava/lang/String;", each
         * array level adds a leading '[', and u_2(null) gives "V".
         */
        fun toDescriptor(type: ox.v_2): String =
            when (type) {
                is ox.s_2 -> "[${toDescriptor(type.i)}"
                is t_2 -> "L${type.i};"
                is u_2 -> type.i?.f() ?: "V"
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Each persistence key gets its own private file; String.format writes a null key as
         * "null".
         */
        fun browserSignInSessionPrefs(
            context: Context,
            persistenceKey: String?
        ): SharedPreferences? {
            return context.getSharedPreferences(
                String.format(
                    "com.google.firebase.auth.internal.browserSignInSessionStore.%s",
                    persistenceKey
                ), Context.MODE_PRIVATE
            )
        }

        /**
         * Every removal goes into one editor, so there is a single apply, and apply writes to disk
         * asynchronously.
         */
        fun clearPreferences(prefs: SharedPreferences) {
            val editor = prefs.edit()
            for (key in prefs.all.keys) {
                editor.remove(key)
            }
            editor.apply()
        }

        @Throws(
            XmlPullParserException::class
        )
        /**
         * Fails only when an earlier type was found and it is not the very same object as
         * expectedNavType; otherwise it keeps that earlier type, or uses expectedNavType when
         * there was none.
         */
        fun resolveNavType(
            value: TypedValue, previous: y0_2?,
            expectedNavType: y0_2, argName: String?, foundType: String
        ): y0_2 {
            if (previous != null && previous !== expectedNavType) {
                throw XmlPullParserException(
                    ("Type is " + argName + " but found " + foundType + ": " + value.data)
                )
            }
            return previous ?: expectedNavType
        }

        /**
         * Source 100x200 into destination 50x50 gives ratios 0.5 and 0.25, so ordinal 0 returns
         * 0.5 and ordinal 1 returns 0.25. A zero source side gives Infinity, or NaN when the
         * destination side is also zero.
         */
        fun computeScale(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            scale: qe.h_2
        ): Double {
            val widthPercent: Double = dstWidth / srcWidth.toDouble()
            val heightPercent: Double = dstHeight / srcHeight.toDouble()
            // by ordinal: 0 fills the destination, 1 fits inside it
            return when (scale.ordinal) {
                0 -> Math.max(widthPercent, heightPercent)
                1 -> Math.min(widthPercent, heightPercent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Starts null and is mutable, so readers must check it for null.
         */
        var instance: DummyMediaSupport? = null

        val defaultScale = f3.c_2(1f, 1f)
    }

    /**
     * Shift+Alt is tested first because the Alt-only branch would otherwise catch it. Each branch
     * maps the same four keys to either selection or movement commands. Any unmatched key,
     * including one in a matched modifier branch, falls through to p0.y0_2.a.l.
     */
    override fun l(event: KeyEvent): KeyCommand? {
        when {
            event.isShiftPressed && event.isAltPressed -> {
                val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                when {
                    e2.a_2.a(key, m1_2.i) -> {
                        return KeyCommand.SELECT_LINE_LEFT
                    }
                    e2.a_2.a(key, m1_2.j) -> {
                        return KeyCommand.SELECT_LINE_RIGHT
                    }
                    e2.a_2.a(key, m1_2.k) -> {
                        return KeyCommand.SELECT_HOME
                    }
                    e2.a_2.a(key, m1_2.l) -> {
                        return KeyCommand.SELECT_END
                    }
                }
            }
            event.isAltPressed -> {
                val key = androidx.compose.ui.input.key.a_2.a(event.keyCode)
                when {
                    e2.a_2.a(key, m1_2.i) -> {
                        return KeyCommand.LINE_LEFT
                    }
                    e2.a_2.a(key, m1_2.j) -> {
                        return KeyCommand.LINE_RIGHT
                    }
                    e2.a_2.a(key, m1_2.k) -> {
                        return KeyCommand.HOME
                    }
                    e2.a_2.a(key, m1_2.l) -> {
                        return KeyCommand.END
                    }
                }
            }
        }
        return p0.y0_2.a.l(event)
    }

    override fun m(p0: ByteArray, p1: ByteArray) {
        throw IllegalStateException()
    }

    override fun v(p0: String, p1: ByteArray) = throw IllegalStateException()
    /**
     * Does nothing, whatever flag is passed.
     */
    fun setDebugMode(debug: Boolean) {

    }

    /**
     * Creates, configures and starts the codec in that order before wrapping it in z_2. Flags 0
     * leave out CONFIGURE_FLAG_ENCODE. If any step throws, a codec that was already created is
     * released and the same exception is rethrown, so it is not leaked.
     */
    @Throws(IOException::class)
    override fun f(trigger: h_2): c6.j_2 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(trigger)
            Trace.beginSection("configureCodec")
            codec.configure(
                trigger.b,
                trigger.d,
                trigger.e,
                0
            )
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return z_2(codec)
        } catch (e: Exception) {
            codec?.release()
            throw e
        }
    }

}
