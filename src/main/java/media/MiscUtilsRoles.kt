/*
 * Gathers unrelated stateless helpers: null assertions, string and log joining, service list
 * loading, foreground style merging, subtitle parsing, and conversions between dp, sp and px held
 * as packed Long values. The conversions come in pairs: spToDp and dpToSp share the 1.03
 * font-scale threshold and the FontScaling converter, and sizeToDpSize and dpSizeToSize pass the
 * packed unspecified size through unchanged. The object holds no fields, so calls may come in any
 * order.
 */
package media

import androidx.fragment.app.h0_2
import app.bridge.MultiRoleAdapter
import builder.DescriptorBuilder
import callbacks.ConsumerAdapter
import cashout.StateFlowEmitter
import com.google.common.collect.n0_2
import com.google.gson.o_2
import com.mparticle.kits.KitIntegration
import kotlin.coroutines.Continuation
import app.schema.FieldDescriptor
import factories.ServiceFactory
import fontscale.FontScaling
import geometry.DpPacking
import hashing.LongHash
import app.ui.UserInputMode
import layout.SizePacking
import platform.LogUtil
import playback.SeekableHandle
import providers.MainDispatcherFactory
import providers.MainDispatcherProvider
import scheduling.Dispatcher
import services.ServiceProvider
import size.SizeBits
import source.DescriptorSource
import streams.ValueCollector
import streams.ValueStream
import style.BrushForegroundStyle
import style.ForegroundStyle
import style.ForegroundStyleFallback
import subtitle.CueParser
import subtitle.CueSubtitle
import subtitle.ParseOptions
import textunit.TextUnitPacking
import units.DpSizeBits
import units.ScreenDensity
import units.TextUnits
import units.UnitTypes
import values.PackedValue
import java.lang.reflect.Type
import java.util.ServiceConfigurationError

/** The roles that were merged into MiscUtils and need types not in the build (moved out, unchanged). */
object MiscUtilsRoles {
    /**
     * Each !! throws NullPointerException at the first null argument, checked in parameter order.
     */
    fun requireNonNulls(value1: o_2?, value2: Type?, value3: MultiRoleAdapter?) {
        value1!!
        value2!!
        value3!!
    }

    /**
     * msg3 is passed first to LogUtil.log, followed by msg1 and msg2 joined into one string.
     */
    fun logMessage0(msg1: String, msg2: String, msg3: String) {
        LogUtil.log(msg3, msg1 + msg2)
    }
    
    /**
     * The current item is reset before the handle seeks.
     */
    fun resetAndSeek(dec: SeekableHandle, seek: Long) {
        dec.current().reset()
        dec.seekTo(seek)
    }

    /**
     * Any failure while building the list is rethrown as ServiceConfigurationError, keeping its
     * message and cause.
     */
    fun loadPrimaryServices(): Iterator<ServiceProvider> = try {
        listOf<ServiceProvider>(MainDispatcherProvider()).iterator()
    } catch (t: Throwable) {
        throw ServiceConfigurationError(t.message, t)
    }
    
    fun runOnDefaultDispatcher(dispatcher: Dispatcher, block: Function2<*, *, *>, cont: Continuation<Any?>): Any? = dispatcher.run(UserInputMode.Default, block, cont)

    /**
     * If both styles are brushes, the result is the other's brush with its alpha. If only other is
     * a brush, the result is other. If other is not a brush, a brush current is kept as it is;
     * otherwise other.orElse is used with a kind-1 fallback on current.
     */
    fun mergeForegroundStyles(current: ForegroundStyle, other: ForegroundStyle): ForegroundStyle {
        var result = current
        val otherIsBrush = other is BrushForegroundStyle
        if (otherIsBrush && result is BrushForegroundStyle) {
            val otherBrush = other as BrushForegroundStyle
            val alpha = other.alpha
            val fallback = ForegroundStyleFallback(result, 0)
            // A NaN alpha means the other style does not specify one.
            val resolvedAlpha = if (alpha.isNaN()) (fallback.invoke() as Number).toFloat() else alpha
            result = BrushForegroundStyle(otherBrush.brush, resolvedAlpha)
        } else if (otherIsBrush && result !is BrushForegroundStyle) {
            result = other
        } else if (otherIsBrush || result !is BrushForegroundStyle) {
            result = other.orElse(ForegroundStyleFallback(result, 1))
        }
        return result
    }

    /**
     * Cues are parsed into a fresh builder through a kind-18 ConsumerAdapter, and the built result
     * becomes the subtitle.
     */
    fun parseToSubtitle(parser: CueParser, bytes: ByteArray, offset: Int, length: Int): CueSubtitle {
        val builder = n0_2()
        parser.parse(bytes, offset, length, ParseOptions.ALL, ConsumerAdapter(builder, 18))
        return CueSubtitle(builder.G0())
    }

    /**
     * Either infinity gives Int.MAX_VALUE. Finite values round half up, so 10.5 px gives 11.
     */
    fun dpToPxRounded(value: Float, density: ScreenDensity): Int {
        val px = density.toPx(value)
        return if (px.isInfinite()) Int.MAX_VALUE else Math.round(px)
    }

    /**
     * A unit type other than 4294967296L throws. Below font scale 1.03, or for a NaN scale, the
     * result is linear: 14 at scale 1.0 gives 14. From 1.03 upward, the scale's converter is used
     * when one exists, and the linear product otherwise.
     */
    fun spToDp(value: Long, density: ScreenDensity): Float {
        if (!UnitTypes.isSame(TextUnits.typeOf(value), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        if (!(density.fontScale >= 1.03f)) {
            val magnitude = TextUnits.magnitude(value)
            return density.fontScale * magnitude
        }
        val converter = FontScaling.converterFor(density.fontScale)
        val magnitude = TextUnits.magnitude(value)
        return if (converter == null) density.fontScale * magnitude else converter.spToDp(magnitude)
    }

    // 9205357640488583168L is the packed "unspecified" size, passed through unchanged.
    fun sizeToDpSize(value: Long, density: ScreenDensity): Long =
        if (value != 9205357640488583168L) {
            // Width and height are unpacked, converted to dp separately and packed again.
            DpPacking.pack(density.toDp(SizeBits.width(value)), density.toDp(SizeBits.height(value)))
        } else {
            9205357640488583168L
        }

    fun spToPx(value: Long, density: ScreenDensity): Float {
        if (!UnitTypes.isSame(TextUnits.typeOf(value), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return density.toPx(density.textUnitToDp(value))
    }

    fun dpSizeToSize(value: Long, density: ScreenDensity): Long =
        if (value != 9205357640488583168L) {
            // The width is read as float bits from the upper 32 bits; the height is read through
            // DpSizeBits.
            SizePacking.pack(
                density.toPx(Float.fromBits((value shr 32).toInt())),
                density.toPx(DpSizeBits.height(value))
            )
        } else {
            9205357640488583168L
        }

    /**
     * The reverse of spToDp. Below font scale 1.03 the value is divided by the scale, so 12 at
     * scale 1.0 gives 12. The result is packed with unit type 4294967296L.
     */
    fun dpToSp(value: Float, density: ScreenDensity): Long {
        if (!(density.fontScale >= 1.03f)) {
            return TextUnitPacking.pack(4294967296L, value / density.fontScale)
        }
        val converter = FontScaling.converterFor(density.fontScale)
        return TextUnitPacking.pack(
            4294967296L,
            if (converter != null) converter.dpToSp(value) else value / density.fontScale
        )
    }

    /**
     * Example: a hash of 7, offset 3 and factor 31 give (7 + 3) * 31 = 310. Int overflow wraps
     * around.
     */
    fun hashCombine(value: Long, offset: Int, factor: Int): Int = (LongHash.hash(value) + offset) * factor

    /**
     * The source's descriptor is set on the builder before it builds, so the result reflects that
     * descriptor.
     */
    fun buildFromSource(source: DescriptorSource, builder: DescriptorBuilder): FieldDescriptor {
        builder.set(source.descriptor())
        return builder.build()
    }
    
    /**
     * The collector and other are wrapped in a StateFlowEmitter, and body is collected into it;
     * whatever collect returns is passed back.
     */
    fun collectChunked(collector: ValueCollector, other: Int, body: ValueStream, cont: Continuation<Unit>): Any? = body.collect(StateFlowEmitter(collector, other), cont)
    
    /**
     * Appends the name, the description and the exception message in that order to target, which
     * is changed in place. A null message appends "null".
     */
    fun appendError(receiver: KitIntegration, target: StringBuilder, description: String, narrowedE: Exception): String {
        target.append(receiver.name)
        target.append(description)
        target.append(narrowedE.message)
        return target.toString()
    }
    
    fun concatWith(other: String, i: h0_2, s: String): String =
        StringBuilder(other).append(i).append(s).toString()

    fun loadSecondaryServices(): Iterator<ServiceFactory> = try {
        listOf<ServiceFactory>(MainDispatcherFactory()).iterator()
    } catch (t: Throwable) {
        throw ServiceConfigurationError(t.message, t)
    }

    /**
     * The described value comes before the duration text in base.
     */
    fun appendDuration(value: Long, base: StringBuilder, duration: String) {
        base.append(PackedValue.describe(value))
        base.append(duration)
    }
}
