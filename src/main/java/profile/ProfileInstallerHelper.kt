/*
 * Implements several callback interfaces with unrelated jobs: a list preference summary, a size
 * filter, profile installer result logging, a throttled file-count check, a one-line SQL update
 * and a reflective write to a View's private flags. The companion holds the cached reflective
 * handle and helpers for display list invalidation, parenthesized signature matching, SQL argument
 * binding and version parsing. The throttled check keeps its counter, timestamp and cached answer
 * in ue.k_2 under the lock ue.k_2.a.
 */
package profile

import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.preference.ListPreference
import androidx.preference.Preference
import au.com.valbetec.R
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.regex.Pattern

open class ProfileInstallerHelper : ue.l_2, x7.c_2, c8.c_2, f8.a_2, vu.z_2, xw.x0_2, zw.e_2 {
    override fun a(preference: Preference): CharSequence? {
        // Any other preference type fails this cast.
        val listPreference = preference as ListPreference
        // With no selected entry this returns the not_set text; otherwise the entry.
        return if (TextUtils.isEmpty(listPreference.entry)) listPreference.context.getString(R.string.not_set)
        else listPreference.entry
    }

    override fun b(size: qe.i_2): Boolean {
        // Both a and b must exceed 100, and one that isn't qe.a_2 counts as Int.MAX_VALUE and
        // passes, so a qe.a_2 of 120 with any other b gives true, while 100 gives false.
        return ((if (size.a is qe.a_2) (size.a as qe.a_2).a else Int.MAX_VALUE) > 100
                && (if (size.b is qe.a_2) (size.b as qe.a_2).a else Int.MAX_VALUE) > 100)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun e(resultCode: Int, throwable: Any?) {
        // Code 9 and unknown codes log an empty message.
        val substitution = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log at error level with throwable, which must be a Throwable or
        // null.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", substitution, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", substitution)
        }
    }

    override fun f(): Boolean {
        synchronized(ue.k_2.a) {
            // The counter is checked before incrementing, so after a refresh 30 calls within 30000
            // ms reuse the cached answer and the 31st lists ue.k_2.b again.
            if (ue.k_2.c++ < 30) {
                val now = SystemClock.uptimeMillis()
                if (now <= ue.k_2.d + 30000) {
                    return ue.k_2.e
                }
                ue.k_2.c = 0
                ue.k_2.d = SystemClock.uptimeMillis()
                // A null listing counts as zero entries and yields true, while 800 or more entries
                // yield false.
                ue.k_2.e = (ue.k_2.b.list() ?: emptyArray()).size < 800
                return ue.k_2.e
            }
            ue.k_2.c = 0
            ue.k_2.d = SystemClock.uptimeMillis()
            ue.k_2.e = (ue.k_2.b.list() ?: emptyArray()).size < 800
            return ue.k_2.e
        }
    }

    /**
     * Turns every last_enqueue_time of 0 into -1 and leaves other values alone; db must be a
     * k8.b_2.
     */
    override fun g(db: j8.b_2) {
        (db as k8.b_2).j(
            "UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0"
        )
    }

    fun setVisibilityFlags(view: View, visibility: Int) {
        // The lookup runs while viewFlagsFetched is false and sets it even on failure, so a
        // missing mViewFlags leaves later calls doing nothing.
        if (!viewFlagsFetched) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.setAccessible(true)
            } catch (ignored: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                val current = field.getInt(view)
                // Only bits in mask 12 are replaced: current 13 with visibility 4 gives 13 and not
                // 12 = 1, then 1 or 4 = 5.
                field.setInt(view, visibility or (current and 12.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    companion object {
        val secondInstance: ProfileInstallerHelper = ProfileInstallerHelper()
        val noOpInstance: ProfileInstallerHelper = ProfileInstallerHelper()

        val emptyAnnotations = yw.g_2()
        var viewFlagsField: Field? = null
        var viewFlagsFetched = false

        var instance: ProfileInstallerHelper? = null

        fun invalidateDisplayList(view: View?) {
            try {
                // a0 is set even if the lookup then throws, so a failed lookup is not retried
                // here.
                if (!m2.o3_2.a0) {
                    m2.o3_2.a0 = true
                    if (android.os.Build.VERSION.SDK_INT < 28) {
                        m2.o3_2.V = View::class.java.getDeclaredMethod("updateDisplayListIfDirty")
                        m2.o3_2.W = View::class.java.getDeclaredField("mRecreateDisplayList")
                    } else {
                        // From API 28 the lookups go through Class.getDeclaredMethod and
                        // getDeclaredField invoked by reflection.
                        val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            arrayOf<Class<*>>()::class.java
                        )
                        m2.o3_2.V = getDeclaredMethod.invoke(
                            View::class.java,
                            "updateDisplayListIfDirty",
                            arrayOf<Class<*>>()
                        ) as Method?
                        val getDeclaredField = Class::class.java.getDeclaredMethod(
                            "getDeclaredField",
                            String::class.java
                        )
                        m2.o3_2.W = getDeclaredField.invoke(
                            View::class.java,
                            "mRecreateDisplayList"
                        ) as Field?
                    }
                    m2.o3_2.V?.setAccessible(true)
                    m2.o3_2.W?.setAccessible(true)
                }
                val field = m2.o3_2.W
                if (field != null) {
                    field.setBoolean(view, true)
                }
                val method = m2.o3_2.V
                if (method != null) {
                    method.invoke(view)
                }
            } catch (throwable: Throwable) {
                // Any failure, such as a null view reaching the field or method, sets b0 instead
                // of propagating.
                m2.o3_2.b0 = true
            }
        }

        fun annotationsOf(annotations: List<Any?>): yw.h_2 {
            // Empty input returns the shared emptyAnnotations object, and otherwise a new yw.i_2
            // wraps the list.
            return if (annotations.isEmpty()) emptyAnnotations else yw.i_2(annotations, 0)
        }

        /**
         * Accepts an exact match, or a current that is one parenthesized group spanning the whole
         * string whose trimmed inside equals other: "( foo )" matches "foo", "(a)(b)" fails
         * because depth hits zero at index 2, and "((a))" compares "(a)".
         */
        fun matchesSignature(current: String, other: String?): Boolean {
            if (current == other) return true
            var valid = false
            if (current.isNotEmpty()) {
                var foundContent = 0
                var index = 0
                var i = 0
                while (true) {
                    if (i >= current.length) {
                        // Every opening parenthesis was closed, and only at the very end.
                        if (foundContent == 0) {
                            valid = true
                        }
                        break
                    }
                    val charAt = current[i]
                    val nextIndex = index + 1
                    if (index == 0 && charAt != '(') break
                    if (charAt == '(') {
                        foundContent++
                    } else if (charAt == ')') {
                        foundContent--
                        if (foundContent == 0 && index != current.length - 1) {
                            break
                        }
                    }
                    i++
                    index = nextIndex
                }
            }
            if (valid) {
                val str = current.substring(1, current.length - 1)
                return str.trim() == other
            }
            return false
        }

        fun bindArgs(statement: e8.u_2, args: Array<Any?>?) {
            // Element i binds to parameter i + 1, since SQL parameters count from 1, and a null
            // array binds nothing.
            if (args == null) return
            args.forEachIndexed { index, any ->
                val idx = index + 1
                // Float, Int, Short and Byte widen to Double or Long, Boolean binds as 1 or 0, and
                // other types throw.
                when (any) {
                    null -> statement.Y(idx)
                    is ByteArray -> statement.P(any, idx)
                    is Float -> statement.y(idx, any.toDouble())
                    is Double -> statement.y(idx, any)
                    is Long -> statement.G(idx, any)
                    is Int -> statement.G(idx, any.toLong())
                    is Short -> statement.G(idx, any.toLong())
                    is Byte -> statement.G(idx, any.toLong())
                    is String -> statement.k(idx, any)
                    is Boolean -> statement.G(idx, if (any) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $any at index $idx Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        fun parseVersion(text: String?): z8.h_2? {
            if (text == null || text.isBlank()) return null
            // Minor and patch are required, so "1.2" returns null, and "2.5.1-rc" gives 2, 5, 1
            // and suffix rc.
            val matcher = Pattern.compile("""(\d+)(?:\.(\d+))(?:\.(\d+))(?:-(.+))?""").matcher(text)
            if (!matcher.matches()) return null
            // A number too large for Int throws NumberFormatException rather than returning null.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            return z8.h_2(major, minor, matcher.group(4) ?: "", patch)
        }
    }
}
