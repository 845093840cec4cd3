/*
 * One Function0 whose invoke() runs one of many unrelated operations, chosen by case, over the
 * captured values first, second and third. Each branch casts those values to the types it expects,
 * so the case fixed at construction must match what was captured, or the casts throw
 * ClassCastException. invoke() sends the Unit-returning cases to invokeUnit, the Boolean cases to
 * invokeBoolean and the log-message cases to invokeString, and it handles the rest inline. Case 0
 * is the outline builder that CachedDrawModifier hands to hk.a_2.d0.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import androidx.viewpager2.widget.ViewPager2
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsFragment
import b1.q3_2
import java.io.ByteArrayInputStream
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.databinding2.g3_2
import platform.f3_2
import platform.j3_2
import platform.k3_2
import y0.i5_2
import y0.j5_2
import y0.l3_2
import y0.m3_2
import y0.t3_2

// Shared lambda body: [case] selects which captured operation runs on invoke().
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val case: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Cases 23 and 24 (a multiple- and a single-choice option's tap) are micro.multiple.MultipleAnswerToggle
     * and app.survey.csat.SingleAnswerSelect.
     */
    fun invokeUnit() {
        // invoke() sends only cases 0, 4, 6, 8 to 14 and 22 here. Any other value falls through
        // this when and returns without effect.
        when (case) {
            0 -> {
                // Builds the outline of the CachedDrawModifier in second at the node's current
                // size and layout direction. It stores the result in the Ref the modifier passes
                // as first and reads back afterwards.
                val nodeScope = third as l2.h0_2
                (first as Ref.ObjectRef<u1.s0_2?>).element = (second as CachedDrawModifier).shape.createOutline_Pq9zytI(nodeScope.g(), nodeScope.layoutDirection, third as w1.e_2)
            }
            4 -> {
                val annotation = (second as t2.d_2).a as t2.l_2
                val uriHandler = third as j3_2
                // Only a t2.k_2 annotation reaches the uriHandler. A t2.j_2 only has a() called,
                // and any other annotation type is ignored.
                if (annotation is t2.k_2) {
                    annotation.a()
                    // An IllegalArgumentException from the handler is swallowed, so a link it
                    // rejects ends the tap quietly instead of throwing out of invoke().
                    try {
                        (uriHandler as m2.m1_2).a(annotation.a)
                    } catch (e: IllegalArgumentException) {
                    }
                } else if (annotation is t2.j_2) {
                    annotation.a()
                }
            }
            6 -> {
                val sheetState = first as i5_2
                // The coroutine is launched only when the sheet state's c.d check accepts
                // j5_2.Hidden. Otherwise nothing runs and third is never used.
                if (sheetState.c.d.invoke(j5_2.Hidden) as Boolean) {
                    val job = ju.d_2.C0(second as xy.g0_2, null, null, l3_2(sheetState, null), 3)
                    // m3_2 gets sheetState and third and is registered on the job, so it runs once
                    // the launched work completes, whether normally or not.
                    job.invokeOnCompletion(m3_2(sheetState, third as Function0<*>, 0))
                }
            }
            8 -> {
                val delegate = first as l2.k0_2
                val layoutDelegate = delegate.d0
                layoutDelegate.j = 0
                val children = layoutDelegate.a.w()
                val count = children.c
                // The do-while loops need this guard because they run their body once before
                // testing the index.
                if (count > 0) {
                    val items = children.a
                    var index = 0
                    do {
                        val child = (items[index] as l2.f0_2).c0.s!!
                        // Before the pass, each child's h is saved into g and reset to
                        // Integer.MAX_VALUE, and an i of 2 becomes 3. For example, a child with h
                        // = 3 ends up with g = 3 and h = MAX_VALUE.
                        child.g = child.h
                        child.h = Integer.MAX_VALUE
                        if (child.i == 2) {
                            child.i = 3
                        }
                        index++
                    } while (index < count)
                }
                // The pass is bracketed by delegate.O(l2.e_2.c) here and delegate.O(l2.e_2.d) at
                // the end.
                delegate.O(l2.e_2.c)
                val lookahead = delegate.f().r0
                // When a lookahead delegate exists, its h flag is copied onto each child's
                // lookahead delegate before w0().b() runs, and reset to false after it.
                if (lookahead != null) {
                    val flag = lookahead.h
                    val list = (third as l2.o0_2).a.n()
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val childLookahead = (list[i] as l2.f0_2).b0.c.L0()
                        if (childLookahead != null) {
                            childLookahead.h = flag
                        }
                        i++
                    }
                }
                (second as l2.s0_2).w0().b()
                // r0 is read again after the pass. The reset runs only if it is non-null at this
                // point.
                if (delegate.f().r0 != null) {
                    val list = (third as l2.o0_2).a.n()
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        val childLookahead = (list[i] as l2.f0_2).b0.c.L0()
                        if (childLookahead != null) {
                            childLookahead.h = false
                        }
                        i++
                    }
                }
                val laterChildren = delegate.d0.a.w()
                val laterCount = laterChildren.c
                if (laterCount > 0) {
                    val items = laterChildren.a
                    var index = 0
                    do {
                        val child = (items[index] as l2.f0_2).c0.s!!
                        val previous = child.g
                        val current = child.h
                        // s0() runs for a child whose h held a real value before the pass (saved
                        // in g) and was left at MAX_VALUE by it. For example, g = 3 with h =
                        // MAX_VALUE calls s0(), while g = h = MAX_VALUE does not.
                        if (previous != current && current == Integer.MAX_VALUE) {
                            child.s0()
                        }
                        index++
                    } while (index < laterCount)
                }
                delegate.O(l2.e_2.d)
            }
            9 -> (first as l2.h1_2).H0(second as u1.t_2, third as x1.b_2)
            10 -> {
                val view = first as m2.a_2
                // Unregisters both hooks the view was given: the attach-state listener in second,
                // and the k3_2 listener from l3.d_2.w0(view).a.
                view.removeOnAttachStateChangeListener(second as o.f_2)
                val listener = third as k3_2
                l3.d_2.w0(view).a.remove(listener)
            }
            11 -> (first as androidx.fragment.app.n_2).f.c(second as ViewGroup, third)
            12 -> {
                val state = second as r7.r_2
                val fragment = third as androidx.fragment.app.h0_2
                // Each entry in the current value of state.f is logged at verbose level only when
                // e1_2.N(2) allows it. The entry is then passed to state.c.
                for (entry in state.f.value as Iterable<r7.p_2>) {
                    if (androidx.fragment.app.e1_2.N(2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragment + " viewmodel being cleared")
                    }
                    state.c(entry)
                }
            }
            13 -> {
                val fragment = first as KycPersonalDetailsFragment
                val context = fragment.requireContext()
                // gc.d_2 is built from the fragment and the binding in third. It is handed to
                // pd.d1_2 together with the Calendar in second.
                val listener = gc.d_2(2, fragment, third as g3_2)
                pd.d1_2(context,
                      listener,
                      second as Calendar,
                      null,
                      48).apply {
                    // show() runs first. Then e(-2) and e(-1) get text colors from the theme
                    // attributes bpColorFontDark and bpColorBrandingPrimary, each resolved against
                    // the fragment's context.
                    this.show()
                    e(-2).setTextColor(hk.a_2.E(au.com.valbetec.R.attr.bpColorFontDark, fragment.requireContext()))
                    e(-1).setTextColor(hk.a_2.E(au.com.valbetec.R.attr.bpColorBrandingPrimary, fragment.requireContext()))
                }
            }
            // Launches wd.g_2 with the pager and the u8.c_2 value on the scope in first. The
            // returned job is not kept.
            14 -> ju.d_2.C0(first as zy.y_2, null, null, wd.g_2(second as ViewPager2, third as u8.c_2, null), 3)
            22 -> {
                val adapter = first as ht.c_2
                // ht.c_2.a runs with second before the item is checked, on both paths below.
                ht.c_2.a(adapter, second as ht.h_2)
                val item = third as ht.e_2
                // A flagged item has its flag cleared and is redrawn at its position in adapter.a,
                // which is found before the flag changes. An unflagged item goes to adapter.b
                // instead.
                if (item.h) {
                    val index = adapter.a.indexOf(item)
                    item.h = false
                    adapter.notifyItemChanged(index)
                } else adapter.b(item)
            }
        }
    }

    fun invokeBoolean(): Boolean {
        return when (case) {
            5 -> {
                (first as Function0<*>).invoke()
                // The callback in first always runs. b() on third follows only when second is
                // exactly "PrimaryEditable" and third is non-null. The result is true either way.
                if ((second as String?) == "PrimaryEditable") {
                    (third as f3_2?)?.let { (it as m2.z1_2).b() }
                }
                true
            }
            else -> {
                // Every case other than 5 lands here. The coroutine starts only when the c.d check
                // accepts j5_2.Expanded, and true is returned even when it does not.
                if (((first as i5_2).c.d.invoke(j5_2.Expanded)) as Boolean) ju.d_2.C0(second as xy.g0_2, null, null, t3_2(third as i5_2, null), 3)
                true
            }
        }
    }

    fun invokeString(): String {
        return when (case) {
            // Each case builds a log line from a tag field of first plus the values in second and
            // third. Nullable parts print as "null" through the string template. Case 21 and any
            // unlisted case get the bitmap-cache message.
            15 -> "${(first as lq.c_2).b} processToken() : Will try to process push token. Token:${(second as String?)} registered by: ${(third as String?)}"
            16 -> "${(first as qo.b_2).b} getEligibleCampaignFromList() : Cannot show campaign: ${(second as uq.f_2).d.a} reason: ${(third as tq.b_2).name}"
            17 -> "${(first as qo.b_2).b} isCampaignEligibleForDisplay() : Evaluating: ${(second as uq.a_2).a}\n Campaign meta: ${(second as uq.a_2)} \n State: ${(third as uq.b_2?)}"
            18 -> "${(first as qq.g_2).e} setUserAttribute() : name: ${(second as String?)} value: $third, unsupported data type."
            19 -> "${(first as qq.h_2).a} onReceivedError() : description : ${(second as WebResourceError).description}, errorCode: ${(second as WebResourceError).errorCode} , failingUrl: ${(third as WebResourceRequest).url}"
            20 -> "${(first as yq.d_2).d} writeStats(): saved : ${(second as kotlin.jvm.internal.j0_2).a} , stats: ${(third as rq.o_2?)}"
            else -> "${(first as gr.d_2).b} getBitmapFromUrl(): Cache for image ${(second as String?)} exists - ${(third as Bitmap?) != null}"
        }
    }

    override fun invoke(): Any? {
        return when (case) {
            0, 4, 6, 8, 9, 10, 11, 12, 13, 14, 22 -> {
                invokeUnit()
                Unit
            }
            // Case 7 has no branch of its own in invokeBoolean and is handled by its else.
            5, 7 -> invokeBoolean()
            // Case 21 is served by invokeString's else branch.
            15, 16, 17, 18, 19, 20, 21 -> invokeString()
            1 -> {
                val value = (first as q3_2).value as j0.j_2
                val state = second as j0.f0_2
                // The range comes from k0.i1_2 applied to the IntRange held in state.d.e and the
                // value read from first. j0.n_2 gets it along with third and returns the result of
                // this case.
                val range = k0.i1_2(state.d.e.value as IntRange, value)
                j0.n_2(state, value, third as j0.d_2, range)
            }
            // third is invoked on every call, and its Number result is narrowed with toInt()
            // before m0.w_2 receives it.
            2 -> m0.w_2((first as q3_2).value as hw.m_2, (second as q3_2).value as Function1<Any?, Any?>, ((third as Function0<*>).invoke() as Number).toInt())
            3 -> {
                val node = first as n0.k_2
                val rect = n0.k_2.C0(node, second as j2.t_2, third as Function0<*>)
                // A null rect from C0 makes the result null and skips the placement check
                // entirely.
                if (rect != null) {
                    val responder = node.S as f0.l_2
                    // An a0 equal to 0L is rejected. Otherwise the rect from C0 is adjusted with
                    // the offset from G0, and the result of rect.f is returned.
                    if (f3.j_2.a(responder.a0, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping both sign bits negates the packed offset
                    rect.f(responder.G0(responder.a0, rect) xor -0x7FFFFFFF80000000L)
                } else {
                    null
                }
            }
            25 -> {
                // Maps the supertype in first to its Java Type. A classifier that is not an
                // xw.g_2, or that rw.y1_2.j cannot resolve, throws rw.p1_2.
                val classifier = (first as ny.z_2).z0().l()
                if (classifier !is xw.g_2) {
                    throw rw.p1_2("Supertype not a class: $classifier")
                }
                val superClass = rw.y1_2.j(classifier)
                    ?: throw rw.p1_2("Unsupported superclass of ${second as rw.v_2}: $classifier")
                val owner = third as rw.y_2
                val jClass = owner.b
                // A direct superclass match returns genericSuperclass. Otherwise the type is taken
                // from genericInterfaces at the index found in interfaces, because Java returns
                // both arrays in the same declaration order.
                if (owner.b.superclass == superClass) {
                    jClass.genericSuperclass
                } else {
                    val index = jClass.interfaces.indexOf(superClass)
                    // An index of -1 means the resolved class is not a direct supertype of
                    // owner.b.
                    if (index < 0) {
                        throw rw.p1_2("No superclass of ${second as rw.v_2} in Java reflection for $classifier")
                    }
                    jClass.genericInterfaces[index]
                }
            }
            26 -> {
                val loader = first as wx.x_2
                val stream = second as ByteArrayInputStream
                // The registry is reached through third.b.a.p, which requires b.a to be a jy.m_2.
                val registry = ((third as ly.p_2).b.a as jy.m_2).p
                (loader as wx.b_2).a(stream, registry)
            }
            else -> {
                // Fallback for every case not listed above. The class in first becomes a KClass,
                // which is passed with the optional parameters and qualifier to b.a on the n00.a_2
                // held by the object sm.z1_2.q() returns. Its result is returned.
                val clazz = first as Class<*>
                val qualifier = second as m00.a_2?
                val parameters = third as Function0<*>?
                val kClass = clazz.kotlin
                val holder = sm.z1_2.q()
                (holder.a as n00.a_2).b.a(parameters, kClass, qualifier)
            }
        }
    }
}
