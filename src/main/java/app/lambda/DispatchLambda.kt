/*
 * Routes each call of a three-argument lambda to one body chosen by the integer kind fixed at
 * construction. invoke casts its untyped arguments to the types that body expects, so arguments of
 * the wrong shape for the kind fail with a ClassCastException. The modifier and spec bodies call T
 * on the scope first and q(false) last, and the modifier bodies keep their built value on the
 * scope between calls. The companion holds shared instances for some kinds; any other kind must be
 * constructed directly.
 */
package app.lambda

import com.google.crypto.tink.internal.t_2
import kotlin.jvm.internal.Lambda
import y0.d6_2
import y0.k5_2
import y0.t4_2

/**
 * Lambda shared by several call sites; [kind] selects which body runs.
 *
 * Bodies cover intrinsic measurement, composed modifiers, composable content
 * wrappers, animation specs, a measure block and error logging.
 */
class DispatchLambda(
    @JvmField val kind: Int,
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? = when (kind) {
        // Kinds 0 to 7 return an Int boxed as Any?, which the caller must unbox.
        0, 1, 2, 3, 4, 5, 6, 7 -> measureAt(p1 as j2.p_2, p2 as Int, p3 as Int)
        8, 9, 10, 11 -> createModifier(p1 as n1.n_2, p2 as b1.m_2)
        12, 13, 14, 15, 16 -> {
            // Calls the overload below rather than recursing, because the cast first argument
            // makes its type a two-argument function.
            invoke(p1 as (b1.m_2, Int) -> Unit, p2 as b1.m_2, p3 as Int)
        }
        17 -> {
            val chip = p1 as k5_2
            val scope = p2 as b1.m_2
            val q = p3 as Int
            var x = q
            // When bits 1 and 2 of the flags are both clear, the flags are filled in from g(chip):
            // 4 if it reports true, otherwise 2.
            if (x and 6 == 0) {
                x = x or if ((scope as b1.q_2).g(chip)) 4 else 2
            }
            // Masking with 19 keeps bits 0, 1 and 4; the body is skipped only when the result is
            // exactly 18 and y() is true.
            if (x and 19 == 18 && (scope as b1.q_2).y()) {
                (scope as b1.q_2).N()
            } else {
                // Only bits 1 to 3 of the flags (mask 14) are passed on.
                d6_2.b(chip, null, false, null, 0L, 0L, 0L, 0L, 0L, scope, x and 14, 510)
            }
            Unit
        }
        18, 19, 21, 22, 23, 24, 25 -> createColors(p1 as z.p1_2, p2 as b1.m_2)
        20 -> measureWithInset(p1 as j2.n0_2, p2 as j2.k0_2, p3 as f3.a_2)
        // Content that draws nothing.
        26 -> Unit
        // Kinds 27 to 29 and any unlisted kind all run the same logging call, with the third
        // argument as details.
        27, 28, 29 ->
            logError(
                p3,
                p1 as String,
                p2 as String?,
            )
        else -> logError(p3, p1 as String, p2 as String?)
    }

    /**
     * A null message or null details is written as "None", so a call with code "E1" and no message
     * or details logs "Code E1. Message: None. Details: None".
     */
    fun logError(
        details: Any?,
        code: String,
        message: String?,
    ) {
        d10.d_2.a(
            "Code $code. Message: ${message ?: "None"}. Details: ${details ?: "None"}",
        )
    }

    fun createModifier(
        chain: n1.n_2,
        scope: b1.m_2,
    ): n1.n_2 {
        val empty = nq.b_2.b
        val q = scope as b1.q_2
        val context =
            when (kind) {
                // Kinds 8, 9 and 10 build an InsetsModifier from the start, top and end of the
                // same insets respectively.
                8, 9, 10 -> {
                    q.T(359872873)
                    val insets = androidx.compose.foundation.layout.c_2.c(q)
                    val invalid = q.g(insets)
                    var dest = q.I()
                    // The stored value is reused unless g reports true or it is identical to the
                    // empty sentinel; only then is a new modifier built and handed to d0.
                    if (invalid || dest === empty) {
                        dest =
                            InsetsModifier(
                                when (kind) {
                                    8 -> insets.start
                                    9 -> insets.top
                                    else -> insets.end
                                },
                            )
                        q.d0(dest)
                    }
                    dest as InsetsModifier
                }
                else -> {
                    q.T(-2126899193)
                    // Kind 11 reads a color from the scope and rebuilds its draw block only when f
                    // reports that color changed or nothing is stored yet.
                    val color = (q.l(t0.w0.a) as t0.v0).a
                    val modifier = n1.k_2.a
                    val colorChanged = q.f(color)
                    var drawBlock = q.I()
                    if (colorChanged || drawBlock === empty) {
                        drawBlock = p0.d_2(color, 0)
                        q.d0(drawBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    chain.l(androidx.compose.ui.draw.a_2.e(modifier, drawBlock as Function1<Any?, Unit>))
                }
            }
        // Runs after either branch, matching the T call each branch makes first.
        q.q(false)
        return context
    }

    fun invoke(
        content: (b1.m_2, Int) -> Unit,
        scope: b1.m_2,
        changed: Int,
    ) {
        var changed = changed
        // Worked example: with changed 16 and i returning false, changed becomes 18; 18 and 19 is
        // 18, so the content is skipped if y() is true.
        if (changed and 6 == 0) {
            changed = changed or if (!(scope as b1.q_2).i(content)) 2 else 4
        }
        // Skip the content when nothing changed and the composer allows skipping.
        if (changed and 19 == 18) {
            if ((scope as b1.q_2).y()) {
                scope.N()
                return
            }
        }
        // The content receives only bits 1 to 3 of the flags.
        content(scope, changed and 14)
    }

    fun createColors(
        transition: z.p1_2,
        scope: b1.m_2,
    ): z.f0_2 {
        val q = scope as b1.q_2
        val context: z.f0_2 =
            when (kind) {
                18, 19 -> {
                    when (kind) {
                        18 -> {
                            q.T(-1355418157)
                            // Kinds 18 and 19 choose between two specs by whether b(false, true)
                            // is true for the transition.
                            if (transition.b(false, true)) {
                                t_2.C0(30, 0, null, 6)
                            } else {
                                t_2.C0(75, 0, null, 6)
                            }
                        }
                        else -> {
                            q.T(1033023423)
                            if (transition.b(false, true)) {
                                t_2.C0(120, 0, z.e0_2.b, 2)
                            } else {
                                t_2.C0(1, 74, null, 4)
                            }
                        }
                    }
                }
                21 -> {
                    q.T(-543659263)
                    t_2.C0(150, 0, null, 6)
                }
                22 -> {
                    q.T(1276209157)
                    t_2.C0(150, 0, null, 6)
                }
                23 -> {
                    q.T(1528582156)
                    t_2.C0(150, 0, null, 6)
                }
                24 -> {
                    q.T(-1154662212)
                    val focused = z0.f0_2.Focused
                    val unfocusedEmpty = z0.f0_2.UnfocusedEmpty
                    // Kind 24 returns the C0 spec for Focused to UnfocusedEmpty; it returns the y0
                    // spec when the transition is neither UnfocusedEmpty to Focused nor
                    // UnfocusedNotEmpty to UnfocusedEmpty; otherwise it returns the b2_2 spec.
                    if (transition.b(focused, unfocusedEmpty)) {
                        t_2.C0(67, 0, z.e0_2.d, 2)
                    } else if (!transition.b(unfocusedEmpty, focused) &&
                        !transition.b(z0.f0_2.UnfocusedNotEmpty, unfocusedEmpty)
                    ) {
                        t_2.y0(0.0f, 0.0f, null, 7)
                    } else {
                        z.b2_2(83, 67, z.e0_2.d)
                    }
                }
                else -> {
                    q.T(-1868044898)
                    t_2.C0(150, 0, null, 6)
                }
            }
        q.q(false)
        return context
    }

    /** Measures with the inset removed from the height, placing the child shifted by the inset. */
    private fun measureWithInset(
        scope: j2.n0_2,
        measurable: j2.k0_2,
        constraints: f3.a_2,
    ): Any? {
        val value = constraints.a
        // The inset is taken twice: the child is measured with ceil times 2 passed alongside the
        // incoming constraints.
        val ceil = scope.d0(t4_2.a)
        val placeable = measurable.z(m2.y0_2.y(value, 0, ceil * 2))
        // With ceil 4 and a child b of 40, the layout reports 32 and places the child offset by 4.
        val height = placeable.b - ceil * 2
        return g.e_2.t(scope, placeable.a, height, b0.t_2(placeable, ceil, 2))
    }

    /** Intrinsic size of [p1] for the size [p3]; [p2] is not used. */
    fun measureAt(
        p1: j2.p_2,
        p2: Int,
        p3: Int,
    ): Int =
        when (kind) {
            // Kinds 0 to 7 pair up on four methods of p1; any other kind falls back to a0.
            0, 3 -> p1.b(p3)
            1, 2 -> p1.y(p3)
            4, 7 -> p1.a0(p3)
            5, 6 -> p1.t(p3)
            else -> p1.a0(p3)
        }

    /**
     * These instances are shared, so each is used by every caller of that kind.
     */
    companion object {
        @JvmField val intrinsicSizeBlock = DispatchLambda(2)
        @JvmField val crossIntrinsicSizeBlock = DispatchLambda(4)
        @JvmField val alternateCrossIntrinsicSizeBlock = DispatchLambda(6)
        @JvmField val colorDrawModifier = DispatchLambda(11)
        @JvmField val contentPassthrough = DispatchLambda(12)
        @JvmField val secondaryContentPassthrough = DispatchLambda(13)
        @JvmField val tertiaryContentPassthrough = DispatchLambda(16)
        @JvmField val dataContent = DispatchLambda(17)
        @JvmField val shortToggleTween = DispatchLambda(18)
        @JvmField val toggleTween = DispatchLambda(19)
        @JvmField val verticalInsetMeasure = DispatchLambda(20)
        @JvmField val defaultTween = DispatchLambda(21)
        @JvmField val secondaryDefaultTween = DispatchLambda(22)
        @JvmField val tertiaryDefaultTween = DispatchLambda(23)
        @JvmField val focusPhaseSpec = DispatchLambda(24)
        @JvmField val fallbackTween = DispatchLambda(25)
        @JvmField val noOpContent = DispatchLambda(26)
        @JvmField val codeErrorLogger = DispatchLambda(27)
        @JvmField val errorLogger = DispatchLambda(28)
        @JvmField val fallbackErrorLogger = DispatchLambda(29)
    }
}
