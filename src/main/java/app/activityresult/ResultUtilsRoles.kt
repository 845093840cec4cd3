/*
 * Groups helpers that keep no state of their own: each one works only on its parameters and
 * returns a result or changes an object it was given. Most of them are eight intrinsic-size
 * queries. Each builds either one measurement request or one list entry per measurable, a scope
 * made from the density and its layout direction, and constraints that pin one axis, then reads
 * the other side of the measured result. The rest wrap layout calls, a main-dispatcher run, a
 * two-format timestamp parse, insertion into a lazy-list interval list, flag building, survey
 * colours and writes to long-keyed maps.
 */
package app.activityresult

import app.dispatch4.ArrayFactory
import app.lambda.ModifierHelpers
import tasks.Block
import flags.BuiltFlags
import flags.FlagsBuilder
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
import java.text.ParseException
import java.text.ParsePosition
import java.util.Date

/** The roles that were merged into ResultUtils and need types not in the build (moved out, unchanged). */
object ResultUtilsRoles {

    /**
     * Applies the flag true through the default ModifierHelpers and returns whatever applyFlag
     * returns, so whether the input chain itself changes depends on that call.
     */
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
        // The four single-measurable queries differ only in Min or Max and Height or Width, plus
        // which side of the result they read; the rest of the sequence is the same.
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Height, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        // The width goes first and 0 second; the width queries swap these and put the height
        // second.
        val constraints = ConstraintUtils.createConstraints(width, 0, 13)
        val measured = scope.measure(scopeObj, request, constraints)
        // Only the height is read, because the width was pinned by the constraints; for example, a
        // width of 200 returns the height the measurable reports at 200.
        return measured.height
    }

    /**
     * Each measurable is wrapped in its own entry so the policy measures them all under one set of
     * constraints; the list is sized to the count up front, and an empty input still gets measured
     * with no entries.
     */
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

    /**
     * This mirrors maxIntrinsicHeight with the axes swapped: the height is pinned and the result's
     * width is returned.
     */
    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, density: LayoutDensity, measurable: IntrinsicMeasurable, height: Int): Int {
        val request = IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicDimension.Width, 0)
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        // Here 0 comes first and the height second, the reverse of the height queries.
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, request, constraints)
        return measured.width
    }

    fun maxIntrinsicWidthOfList(scope: IntrinsicListMeasurePolicy, density: LayoutDensity, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val count = measurables.size
        val list = ArrayList<IntrinsicListItem>(count)
        for (i in 0 until count) {
            val item = measurables[i]
            // Codes 2 and 1 mean max and width, following the pattern noted in
            // maxIntrinsicHeightOfList.
            val entry = IntrinsicListItem(item, 2, 1)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.width
    }

    /**
     * This is identical to maxIntrinsicHeight except that Min is requested.
     */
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
            // Codes 1 and 2 mean min and height.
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
            // Codes 1 and 1 mean min and width.
            val entry = IntrinsicListItem(item, 1, 1)
            list.add(entry)
        }
        val scopeObj = IntrinsicMeasureScopeImpl(density, density.layoutDirection)
        val constraints = ConstraintUtils.createConstraints(0, height, 7)
        val measured = scope.measure(scopeObj, list, constraints)
        return measured.width
    }

    /**
     * Hands the block to the holder to run on the Main dispatcher type and returns the holder's
     * result unchanged; whether the call waits is up to runOn.
     */
    fun runOnMain(holder: CompletionHolder, block: Block): Any? {
        val u = holder.runOn(DispatcherType.Main, block)
        return u
    }

    // Any failure of the ISO 8601 parse falls back to the legacy format
    fun parseTimestamp(value: String?, logger: ILogger): Date? {
        // A null input returns null before either parser is tried.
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
     * Builds one item interval from an optional title function, a second function and the content
     * wrapped as a composable lambda, then splices it into the scope's interval list. The scope
     * must be a LazyListScopeImpl, otherwise the cast throws ClassCastException.
     */
    fun showWithOptionalTitle(x: LazyListScope, title: String? = null, content: ContentSlot) {
        val s = x as LazyListScopeImpl
        // A null title leaves the interval's first slot null.
        val t = title?.let { EqualityFunction(it, 1) }
        // The second function always gets null with code 2, whatever the title is.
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

    /**
     * Changes the builder passed in, so after this returns the caller's builder holds both flags.
     */
    fun buildWithFlags(builder: FlagsBuilder, z1: Boolean, z2: Boolean): BuiltFlags {
        // Order matters: z1 is applied before z2 on the same builder.
        builder.flag(z1)
        builder.flag(z2)
        val result = builder.build()
        return result
    }

    /**
     * Both colours default to null, so calling with no arguments still gives colours from an empty
     * customization, converted by the Intercom SDK's toSurveyUiColors.
     */
    fun createSurveyUiColors(primary: String? = null, text: String? = null): SurveyUiColors {
        return SurveyCustomization(primary, text).toSurveyUiColors()
    }

    fun putLongKeyed(value: Long, map: LongValueMap, key: Long, result: Long): Long {
        // The map is updated as a side effect; result is returned untouched, not the stored value.
        map.put(key, value)
        return result
    }

    /**
     * This works like putLongKeyed for the other map type: value 5, key 3 and result 9 store 5
     * under key 3 and return 9.
     */
    fun putLongKeyedAlt(value: Long, map: LongValueMapAlt, key: Long, result: Long): Long {
        map.put(key, value)
        return result
    }
}
