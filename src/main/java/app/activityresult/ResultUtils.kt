package app.activityresult

import app.dispatch4.ArrayFactory
import app.lambda.ModifierHelpers
import tasks.Block
import flags.BuiltFlags
import flags.FlagsBuilder
import sdk.SdkInstanceHandler
import dispatch.CompletionHolder
import dispatch.DispatcherType
import resources.StringResources
import logging.ILogger
import io.intercom.android.sdk.survey.SurveyUiColors
import io.intercom.android.sdk.survey.model.SurveyCustomization
import io.intercom.android.sdk.survey.toSurveyUiColors
import collections.LongValueMap
import collections.LongValueMapAlt
import layout.AlignmentLine
import layout.IntrinsicDimension
import layout.IntrinsicListItem
import layout.IntrinsicListMeasurePolicy
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureRequest
import layout.IntrinsicMeasureScope
import layout.IntrinsicMeasureScopeImpl
import layout.IntrinsicMinMax
import layout.LayoutDensity
import layout.MeasureResult
import layout.MeasureScope
import constraints.ConstraintUtils
import app.animation.EqualityFunction
import modifier.ModifierChain
import dates.Iso8601Utils
import ui.lazylist.ContentWrapper
import ui.lazylist.ItemInterval
import ui.lazylist.LazyListScope
import ui.lazylist.LazyListScopeImpl
import maps.MapUtils
import content.ContentSlot
import composable.ComposableLambdaImpl
import composable.Singletons
import java.io.IOException
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

object ResultUtils {

    fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
        // Returns the builder, not a String, so callers can keep appending.
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    }

    fun doNothing() {}

    @Throws(IOException::class)
    fun writeMapValue(map: Map<String, Any?>, key: String, writer: SdkInstanceHandler, name: String, logger: ILogger) {
        val value = map[key]
        writer.name(name)
        writer.value(logger, value)
    }

    /**
     * Indices are 1-based; anything outside 1..4 throws NullPointerException, unlike
     * jsonTokenName, flagName, preferenceTypeName and workStateName, which return the string
     * "null".
     */
    fun sessionStatusName(index: Int): String = when (index) {
        1 -> "Ok"
        2 -> "Exited"
        3 -> "Crashed"
        4 -> "Abnormal"
        else -> throw NullPointerException()
    }

    fun valueTypeName(index: Int): String = when (index) {
        1 -> "STRING"
        2 -> "DOUBLE"
        3 -> "INTEGER"
        4 -> "LONG"
        5 -> "BOOLEAN"
        6 -> "FLOAT"
        7 -> "ARRAY"
        else -> throw NullPointerException()
    }

    /**
     * Out-of-range indices return the four-letter string "null", not a null reference.
     */
    fun jsonTokenName(index: Int): String = when (index) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    fun flagName(index: Int): String = when (index) {
        1 -> "Visible"
        2 -> "Clip"
        3 -> "ExpandIndicator"
        4 -> "ExpandOrCollapseIndicator"
        else -> "null"
    }

    fun preferenceTypeName(index: Int): String = when (index) {
        1 -> "STRING"
        2 -> "STRING_SET"
        3 -> "INT"
        4 -> "LONG"
        5 -> "FLOAT"
        6 -> "BOOLEAN"
        else -> "null"
    }

    fun workStateName(index: Int): String = when (index) {
        1 -> "IDLE"
        2 -> "QUEUING"
        3 -> "QUEUED"
        4 -> "RUNNING"
        else -> "null"
    }

    /**
     * Inverse of sessionStatusName: "Crashed" gives 3, and sessionStatusName(3) gives "Crashed".
     * Matching is case-sensitive.
     */
    fun parseSessionState(name: String?): Int {
        // A null name and an unknown name fail differently: NullPointerException versus
        // IllegalArgumentException.
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "Ok" -> 1
            "Exited" -> 2
            "Crashed" -> 3
            "Abnormal" -> 4
            else -> throw IllegalArgumentException("No enum constant io.sentry.Session.State.$name")
        }
    }

    /**
     * Accepts only the exact upper-case names.
     */
    fun parseCompaction(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "AUTO" -> 1
            "TEXT" -> 2
            "BYTE" -> 3
            "NUMERIC" -> 4
            else -> throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.$name")
        }
    }

    /**
     * Only lower-case "opaque" and "transparent" are accepted.
     */
    fun parseBackgroundMode(name: String?): Int {
        if (name == null) throw NullPointerException("Name is null")
        return when (name) {
            "opaque" -> 1
            "transparent" -> 2
            else -> throw IllegalArgumentException("No enum constant io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode.$name")
        }
    }

    fun markTrue(n: ModifierChain): ModifierChain {
        val h = ModifierHelpers.default
        val d = h.applyFlag(n, true)
        return d
    }

    fun createIntArray(): IntArray {
        val c = ArrayFactory
        val i = c.create(8)
        return i
    }

    fun layoutWith(scope: MeasureScope, width: Int, height: Int, alignments: Map<AlignmentLine, Int>, placement: (Any?) -> Unit): MeasureResult {
        return scope.layout(width, height, alignments, placement)
    }

    /**
     * Height queries fix the given width in the constraints; width queries fix the given height.
     */
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, density: LayoutDensity, measurable: IntrinsicMeasurable, width: Int): Int {
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(width, 0, 13)
        val measured = scope.measure(scopeObj, request, constraints)
        return measured.height
    }

    fun maxIntrinsicHeightOfList(scope: IntrinsicListMeasurePolicy, density: LayoutDensity, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val count = measurables.size
        val list = ArrayList<IntrinsicListItem>(count)
        for (i in 0 until count) {
            val item = measurables[i]
            // The two codes follow one pattern across the four list variants: the first is 1 for
            // min and 2 for max, the second is 2 for height and 1 for width.
            val entry = IntrinsicListItem(item, 2, 2)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(width, 0, 13)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.height
    }

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, density: LayoutDensity, measurable: IntrinsicMeasurable, height: Int): Int {
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, request, constraints)
        return measured.width
    }

    fun maxIntrinsicWidthOfList(scope: IntrinsicListMeasurePolicy, density: LayoutDensity, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val count = measurables.size
        val list = ArrayList<IntrinsicListItem>(count)
        for (i in 0 until count) {
            val item = measurables[i]
            val entry = IntrinsicListItem(item, 2, 1)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.width
    }

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, density: LayoutDensity, measurable: IntrinsicMeasurable, width: Int): Int {
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Height, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(width, 0, 13)
        val measured = scope.measure(scopeObj, request, constraints)
        return measured.height
    }

    fun minIntrinsicHeightOfList(scope: IntrinsicListMeasurePolicy, density: LayoutDensity, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val count = measurables.size
        val list = ArrayList<IntrinsicListItem>(count)
        for (i in 0 until count) {
            val item = measurables[i]
            val entry = IntrinsicListItem(item, 1, 2)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(width, 0, 13)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.height
    }

    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, density: LayoutDensity, measurable: IntrinsicMeasurable, height: Int): Int {
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicDimension.Width, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, request, constraints)
        return measured.width
    }

    fun minIntrinsicWidthOfList(scope: IntrinsicListMeasurePolicy, density: LayoutDensity, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val count = measurables.size
        val list = ArrayList<IntrinsicListItem>(count)
        for (i in 0 until count) {
            val item = measurables[i]
            val entry = IntrinsicListItem(item, 1, 1)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.width
    }

    fun parseState(name: String?): Int {
        val s = parseSessionState(name)
        return s
    }

    fun runOnMain(holder: CompletionHolder, block: Block): Any? {
        val u = holder.runOn(DispatcherType.Main, block)
        return u
    }

    // Any failure of the ISO 8601 parse falls back to the legacy format
    fun parseTimestamp(value: String?, logger: ILogger): Date? {
        if (value == null) return null
        return try {
            try {
                Iso8601Utils.parse(value, ParsePosition(0))
            } catch (e: ParseException) {
                // Rethrown only to reach the outer catch; the message is never surfaced.
                throw IllegalArgumentException("timestamp is not ISO format $value")
            }
        } catch (e: Exception) {
            try {
                StringResources.parseLegacyDate(value)
            } catch (ex: Exception) {
                // Text unparseable in both formats yields null, the same as a null input.
                null
            }
        }
    }

    /**
     * With isLateOption, indices 1..4 split into two bits: index - 1 = late * 2 + even, so 4 is
     * both even and late.
     */
    fun isEvenOption(index: Int): Boolean = when (index) {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> throw NullPointerException()
    }

    fun isLateOption(index: Int): Boolean = when (index) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }

    /**
     * Indices 1..8 only; others throw NullPointerException.
     */
    fun dropReasonName(index: Int): String = when (index) {
        1 -> "queue_overflow"
        2 -> "cache_overflow"
        3 -> "ratelimit_backoff"
        4 -> "network_error"
        5 -> "sample_rate"
        6 -> "before_send"
        7 -> "event_processor"
        8 -> "backpressure"
        else -> throw NullPointerException()
    }

    /**
     * Returns 1 shl (index - 1) for 1..28, e.g. 13 gives 4096; other indices throw.
     */
    fun bitFlag(index: Int): Int = when (index) {
        1 -> 1
        2 -> 2
        3 -> 4
        4 -> 8
        5 -> 16
        6 -> 32
        7 -> 64
        8 -> 128
        9 -> 256
        10 -> 512
        11 -> 1024
        12 -> 2048
        13 -> 4096
        14 -> 8192
        15 -> 16384
        16 -> 32768
        17 -> 65536
        18 -> 131072
        19 -> 262144
        20 -> 524288
        21 -> 1048576
        22 -> 2097152
        23 -> 4194304
        24 -> 8388608
        25 -> 16777216
        26 -> 33554432
        27 -> 67108864
        28 -> 134217728
        else -> throw NullPointerException()
    }

    /**
     * Returns code - 1 for codes 1..5, e.g. 3 gives 2L; other codes throw.
     */
    fun mapCodeToLong(code: Int): Long = when (code) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    /**
     * Same code - 1 mapping, but only for codes 1..3.
     */
    fun mapCodeToSmallLong(code: Int): Long = when (code) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        else -> throw NullPointerException()
    }

    fun showWithOptionalTitle(x: LazyListScope, title: String? = null, content: ContentSlot) {
        val s = x as LazyListScopeImpl
        // A null title leaves the interval's first slot null.
        val t = title?.let { EqualityFunction(it, 1) }
        val w = EqualityFunction(null, 2)
        val r = ContentWrapper(content, 0)
        val r2 = Singletons.instance
        val v = ComposableLambdaImpl(r, true, -1010194746)
        val u = ItemInterval(t, w, v)
        val values = s.intervals
        // Inserted at position 1, after the first existing interval, not appended; the list needs
        // at least one entry already.
        values.add(1, u)
    }

    fun layoutWithoutChildren(scope: MeasureScope, width: Int, height: Int, placement: (Any?) -> Unit): MeasureResult {
        // Always passes an empty alignment map.
        return scope.layoutWithNoAlignments(width, height, MapUtils.emptyMap(), placement)
    }

    fun buildWithFlags(builder: FlagsBuilder, z1: Boolean, z2: Boolean): BuiltFlags {
        // Order matters: z1 is applied before z2 on the same builder.
        builder.flag(z1)
        builder.flag(z2)
        val result = builder.build()
        return result
    }

    fun createSurveyUiColors(primary: String? = null, text: String? = null): SurveyUiColors {
        return SurveyCustomization(primary, text).toSurveyUiColors()
    }

    fun putLongKeyed(value: Long, map: LongValueMap, key: Long, result: Long): Long {
        // The map is updated as a side effect; result is returned untouched, not the stored value.
        map.put(key, value)
        return result
    }

    fun putLongKeyedAlt(value: Long, map: LongValueMapAlt, key: Long, result: Long): Long {
        map.put(key, value)
        return result
    }

    fun appendBoolAndString(builder: StringBuilder, flag: Boolean, text: String): String {
        // Mutates builder and returns its whole contents: "x", then true, then "y" gives "xtruey".
        builder.append(flag)
        builder.append(text)
        return builder.toString()
    }

    fun concatThree(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }
}
