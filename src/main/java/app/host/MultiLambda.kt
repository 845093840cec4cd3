/*
 * Packs many small conversions into one function type picked by id: view lookups, integer and
 * boolean rules, converters between colors, transform origins, float pairs and animation vectors,
 * and fixed animation specs. invoke(Any?) casts the subject to what its id expects, and numeric
 * ids hand over to invoke(Int). The companion holds one shared instance per listed id, so callers
 * reuse them.
 */
package app.host

import android.support.v4.media.d_2
import android.view.View
import androidx.compose.animation.b_2
import androidx.compose.ui.graphics.a_2
import animation.AnimationStep
import animation.FiniteSpec
import animation.TransitionSegment
import animation.Vector1
import animation.Vector2
import animation.Vector4
import animation.VectorConverter
import animation.VectorConverters
import au.com.valbetec.R
import colorspace.ColorSpace
import colorspace.ColorSpaces
import com.google.crypto.tink.internal.t_2
import conversion.ColorConversionLambda
import geometry.IntPacking
import graphics.ColorValue
import graphics.TransformOriginUtils
import kotlin.jvm.functions.Function0
import unit.FloatPairValue
import unit.FloatValue
import unit.IntOffsetValue

// Function object whose behaviour is selected by [id].
class MultiLambda(@JvmField val id: Int) : (Any?) -> Any? {

    companion object {
        @JvmField val PARENT_VIEW = MultiLambda(0)
        @JvmField val BACK_PRESSED_OWNER = MultiLambda(1)
        @JvmField val INT_IDENTITY = MultiLambda(2)
        @JvmField val INT_UNCHANGED = MultiLambda(3)
        @JvmField val BOOLEAN_IDENTITY = MultiLambda(4)
        @JvmField val BOOLEAN_UNCHANGED = MultiLambda(5)
        @JvmField val BOOLEAN_AS_IS = MultiLambda(6)
        @JvmField val BOOLEAN_PASSTHROUGH = MultiLambda(7)
        @JvmField val COLOR_TO_VECTOR = MultiLambda(8)
        @JvmField val COLOR_CONVERTER_FACTORY = MultiLambda(9)
        @JvmField val TRANSFORM_ORIGIN_TO_VECTOR = MultiLambda(10)
        @JvmField val VECTOR_TO_TRANSFORM_ORIGIN = MultiLambda(11)
        @JvmField val DEFAULT_SPRING_SPEC = MultiLambda(12)
        @JvmField val ZERO_INT = MultiLambda(13)
        @JvmField val ZERO_INT_OFFSET = MultiLambda(14)
        @JvmField val INT_TO_ZERO = MultiLambda(15)
        @JvmField val ALWAYS_ZERO_INT = MultiLambda(16)
        @JvmField val INT_OFFSET_TO_ZERO = MultiLambda(17)
        @JvmField val CONSTANT_ZERO_INT = MultiLambda(18)
        @JvmField val NEGATIVE_HALF = MultiLambda(20)
        @JvmField val FALLBACK_SPEC = MultiLambda(21)
        @JvmField val IGNORE_ANIMATION_STEP = MultiLambda(24)
        @JvmField val RUN_FUNCTION = MultiLambda(25)
        @JvmField val FLOAT_PAIR_TO_VECTOR = MultiLambda(27)
        @JvmField val VECTOR_TO_FLOAT_PAIR = MultiLambda(28)
        @JvmField val FLOAT_TO_VECTOR = MultiLambda(29)
    }

    /**
     * Returns the input unchanged whatever the id.
     */
    fun passBoolean(value: Boolean): Boolean {
        return when (id) {
            4 -> value
            5 -> value
            6 -> value
            else -> value
        }
    }

    override fun invoke(subject: Any?): Any? {
        // Packs the offset (0, 0), used by ids 14 and 17.
        val zeroOffset = IntPacking.pack(0, 0)
        return when (id) {
            // Gives null when the parent is not a View, for example at the root of the hierarchy.
            0 -> (subject as View).parent as? View
            // Gives null if the tag is missing or holds another type.
            1 -> (subject as View).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? AgreementFlowProducer
            // The Number is narrowed to Int and sent to the Int overload, whose result comes back
            // boxed.
            2 -> invoke((subject as Number).toInt())
            3 -> invoke((subject as Number).toInt())
            4 -> passBoolean(subject as Boolean)
            5 -> passBoolean(subject as Boolean)
            6 -> passBoolean(subject as Boolean)
            7 -> passBoolean(subject as Boolean)
            // The color is first converted into the interpolation space, then stored with alpha
            // first, followed by red, green and blue.
            8 -> {
                val converted = ColorValue.convert((subject as ColorValue).value, ColorSpaces.interpolationSpace)
                val red = ColorValue.red(converted)
                val green = ColorValue.green(converted)
                val blue = ColorValue.blue(converted)
                val alpha = ColorValue.alpha(converted)
                Vector4(alpha, red, green, blue)
            }
            // Pairs COLOR_TO_VECTOR, as the forward function, with a ColorConversionLambda for the
            // given space as the reverse function.
            9 -> {
                val space = subject as ColorSpace
                val toVector = COLOR_TO_VECTOR
                val fromVector = ColorConversionLambda(space, 3)
                val defaultConverter = VectorConverters.defaultConverter
                VectorConverter(toVector, fromVector)
            }
            // The packed transform origin is split into its pivot x and pivot y.
            10 -> {
                val packed = (subject as TransformOriginUtils).packedValue
                Vector2(TransformOriginUtils.pivotX(packed), TransformOriginUtils.pivotY(packed))
            }
            11 -> {
                val vector = subject as Vector2
                val packed = a_2.i(vector.x, vector.y)
                TransformOriginUtils(packed)
            }
            // The segment is cast only to check its type, and the result depends on id alone, so
            // id 12 takes the first inner branch.
            12 -> {
                subject as TransitionSegment
                val spec: FiniteSpec = when (id) {
                    12 -> t_2.y0(0.0f, 0.0f, null, 7)
                    else -> b_2.c
                }
                spec
            }
            13 -> invoke((subject as Number).toInt())
            // The offset is read only for the type check, and the result is the zero offset
            // whatever the input.
            14 -> {
                (subject as IntOffsetValue).packed
                IntOffsetValue(zeroOffset)
            }
            15 -> invoke((subject as Number).toInt())
            16 -> invoke((subject as Number).toInt())
            17 -> {
                (subject as IntOffsetValue).packed
                IntOffsetValue(zeroOffset)
            }
            18 -> invoke((subject as Number).toInt())
            19 -> invoke((subject as Number).toInt())
            20 -> invoke((subject as Number).toInt())
            // Id 21 reaches the inner else branch and returns b_2.c.
            21 -> {
                subject as TransitionSegment
                val spec: FiniteSpec = when (id) {
                    12 -> t_2.y0(0.0f, 0.0f, null, 7)
                    else -> b_2.c
                }
                spec
            }
            22 -> {
                subject as AnimationStep
                Unit
            }
            23 -> {
                subject as AnimationStep
                Unit
            }
            // Ids 22 to 24 check for an AnimationStep and return Unit without doing anything else.
            24 -> {
                subject as AnimationStep
                Unit
            }
            // Runs the function and discards its result.
            25 -> {
                (subject as Function0<*>).invoke()
                Unit
            }
            26 -> {
                // Always throws.
                d_2.u(subject)
                throw NullPointerException()
            }
            // For example, packed 0x3F800000_40000000 gives x = 1.0 and y = 2.0.
            27 -> {
                // Two floats packed into one long, first one in the high bits.
                val packed = (subject as FloatPairValue).packed
                Vector2(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt()),
                )
            }
            28 -> {
                val vector = subject as Vector2
                val high = vector.x.toRawBits().toLong()
                // The low word is masked because toLong sign-extends, so y = -1.0 (bits
                // 0xBF800000) would otherwise fill the high word with ones and overwrite x.
                val packed = (vector.y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                FloatPairValue(packed)
            }
            else -> Vector1((subject as FloatValue).value)
        }
    }

    /**
     * Ids 2 and 3 return the value, and ids 13, 15, 16 and 18 return 0. Any other id returns minus
     * half, using integer division that truncates toward zero, so 7 gives -3 and -7 gives 3.
     */
    fun invoke(value: Int): Int {
        val zero = 0
        return when (id) {
            2 -> value
            3 -> value
            13, 15, 16, 18 -> zero
            19 -> -value / 2
            else -> -value / 2
        }
    }
}
