/*
 * Packs many unrelated two-argument callbacks into one Function2, with caseIndex picking the
 * branch and receiver cast to whatever that branch expects. Cases 2 and 15 go to the composer
 * overload of invoke, and cases 8, 9 and 12 go to handleChanges, so both helpers must keep their
 * case numbers in step with the main dispatcher. Cases 18 to 24 and the else branch wire list-item
 * bindings to their fragments by collecting click or checked-state flows through collectFlow. A
 * receiver or argument of the wrong type for the chosen case fails with a ClassCastException at
 * the cast.
 */
package app.animation

import android.graphics.RectF
import android.os.Bundle
import android.view.GestureDetector
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.lending.LendingActivitiesFragment
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentClickAction
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentOption
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionFragment
import au.com.valbetec.home.lending.brivizo.account.BrivizoAccountFragment
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequencyFragment
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import budgeting.BudgetCategorySetupAdapter
import budgeting.BudgetEditClickAction
import budgeting.CategoryCheckedChangeAction
import budgeting.CategoryGestureListener
import budgeting.CategoryTouchListener
import budgetitems.BudgetCategoryItem
import databinding.ItemBudgetCardBinding
import databinding.ItemBudgetCategorySetupBinding
import databinding.ItemKycDocumentBinding
import databinding.ItemLendingActivityBinding
import databinding.ItemBrivizoAccountBinding
import databinding.ItemBrivizoFrequencyBinding
import f0.b2_2
import f0.z1_2
import itemlist.ItemListFragment
import itemlist.ListItem
import itemlist.ListItemClickAction
import kotlin.jvm.internal.Lambda
import lending.LendingActivityClickAction
import lendingitems.LendingActivityItem
import app.ui2.q1_2
import paycycleaccount.BrivizoAccountClickAction
import paycycleaccount.BrivizoAccountItem
import paycyclefrequency.BrivizoFrequencyClickAction
import app.brivizo.BrivizoFrequencyItem
import v7.j4_2

/**
 * caseIndex is fixed at construction, so each instance acts as one callback. Any index not listed,
 * including negatives and values above 25, runs the item-list click wiring in the else branch.
 */
class DispatchingLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val n0 = p1 as n0_2
            val n1 = p2 as n0_2
            // True only when both arguments are PostExit and the receiver's c.e flag is false, so
            // PostExit paired with any other value gives false.
            n0 == n0_2.PostExit && n1 == n0_2.PostExit && !(receiver as a1_2).c.e
        }
        1 -> {
            // Both numbers are narrowed to Float, so Int or Double arguments are accepted alike.
            val floatValue = (p1 as Number).toFloat()
            val floatValue1 = (p2 as Number).toFloat()
            val state = receiver as b2_2
            // Hands a z1_2 built from the state and both floats to ju.d_2.C0 along with
            // state.q0(). The branch then reports true without checking any result of C0.
            ju.d_2.C0(state.q0(), null, null, z1_2(state, floatValue, floatValue1, null), 3)
            true
        }
        2, 15 -> {
            // Narrows the second argument to Int and reuses the composer overload below, which
            // branches on case 2 versus the rest.
            invoke(p1 as b1.m_2, (p2 as Number).toInt())
            Unit
        }
        3 -> {
            val size = (p1 as f3.j_2).a
            val layoutDirection = p2 as f3.k_2
            // Only the size and layout direction vary, since the first argument to a is always 0L;
            // the result is wrapped in f3.h_2.
            val offset = (receiver as n1.c_2).a(0L, size, layoutDirection)
            f3.h_2(offset)
        }
        4 -> {
            val intValue = (p2 as Number).toInt()
            val pagerState = receiver as m0.k0_2
            // The first argument is ignored, and the page number is mapped through pagerState.i
            // before being handed to r.h.
            val index = pagerState.i(intValue)
            pagerState.r.h(index)
            Unit
        }
        5 -> {
            // Both arguments are ignored; after calling u on the receiver and reading t0.h0_2.a,
            // the branch always yields null.
            android.support.v4.media.d_2.u(receiver)
            t0.h0_2.a
            null
        }
        6 -> {
            val composer = p1 as b1.q_2
            // T with this fixed key and q(false) bracket the v0 lookup, and the branch returns
            // what v0 gives for the receiver's a.
            composer.T(-1451087197)
            val text = com.bumptech.glide.c_2.v0((receiver as p0.o1_2).a, composer)
            composer.q(false)
            text
        }
        7 -> {
            // Only the a field of the second argument is used; the first argument is ignored.
            val position = (p2 as t1.c_2).a
            (receiver as q1_2).e(position)
            Unit
        }
        8, 9, 12 -> {
            // Cases 8, 9 and 12 share handleChanges, which branches on caseIndex again.
            handleChanges(p1 as Set<*>)
            Unit
        }
        10 -> {
            val scope = p1 as k1.n_2
            // The receiver is itself a two-argument function that turns the scope and value into
            // the list to save.
            @Suppress("UNCHECKED_CAST")
            val list = (receiver as Function2<Any?, Any?, Any?>).invoke(scope, p2) as List<*>
            val size = list.size
            for (index in 0 until size) {
                val item = list[index]
                if (item != null) {
                    // Each non-null item is offered to the scope's registry b. When b is null no
                    // check is made, and when a returns false the whole save fails.
                    val registry = (scope as k1.b_2).b
                    if (registry != null && !registry.a(item)) {
                        throw IllegalArgumentException("item can't be saved")
                    }
                }
            }
            // An empty list saves as null; otherwise a new ArrayList copy is returned, so [x,
            // null] with x accepted comes back with two elements.
            if (list.isNotEmpty()) ArrayList<Any?>(list) else null
        }
        11 -> {
            val scope = p1 as k1.n_2
            val state = p2 as b1.k1_2
            // Any other b1.k1_2 implementation is rejected before the receiver saver runs.
            if (state !is l1.p_2) {
                throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
            }
            // The receiver saver converts the current value; a null result means nothing is saved
            // and the branch returns null.
            val saved = (receiver as k1.k_2).a(scope, state.value)
            if (saved != null) {
                val policy = state.a() as b1.e3_2
                // The saved value is combined with the state's policy through Y0.
                kotlin.jvm.internal.p_2.Y0(saved, policy)
            } else {
                null
            }
        }
        13 -> {
            val accumulated = p1 as n1.n_2
            var element: n1.n_2 = p2 as n1.l_2
            // Only n1.j_2 elements are expanded: their stored factory runs with n1.k_2.a, the
            // receiver composer and 0, and its result passes through e0.
            if (element is n1.j_2) {
                @Suppress("UNCHECKED_CAST")
                val factory = element.b as Function3<Any?, Any?, Any?, Any?>
                val composer = receiver as b1.m_2
                element = com.google.crypto.tink.internal.t_2.e0(
                    composer,
                    factory.invoke(n1.k_2.a, composer, 0) as n1.n_2
                )
            }
            // Each element, expanded or not, is appended to the accumulated value through l,
            // making this a fold step.
            accumulated.l(element)
        }
        14 -> {
            val canvas = p1 as u1.t_2
            val graphicsLayer = p2 as x1.b_2
            val coordinator = receiver as l2.h1_2
            // When Q.G() holds, drawing runs through the snapshot observer with a d0.r_2 built
            // from the coordinator, canvas and layer, and i0 is cleared. Otherwise nothing is
            // drawn and i0 is set to true.
            if (coordinator.Q.G()) {
                // The object from l2.i0_2.a must be an m2.b0_2 for its snapshotObserver to be
                // read.
                val snapshotObserver = (l2.i0_2.a(coordinator.Q) as m2.b0_2).snapshotObserver
                snapshotObserver.a(coordinator, l2.e_2.j, d0.r_2(coordinator, canvas, graphicsLayer, 9))
                coordinator.i0 = false
            } else {
                coordinator.i0 = true
            }
            Unit
        }
        16 -> {
            val rect = p1 as RectF
            val otherRect = p2 as RectF
            val granularity = receiver as t2.d0_2
            // Both RectFs are converted with J first. The receiver must be both a t2.d0_2 and an
            // sg.m_2.
            val bounds = androidx.compose.ui.graphics.a_2.J(rect)
            val otherBounds = androidx.compose.ui.graphics.a_2.J(otherRect)
            // An a value of 8 calls d on the two bounds. Every other value calls a on the other
            // bounds with bounds.b().
            when ((granularity as sg.m_2).a) {
                8 -> bounds.d(otherBounds)
                else -> otherBounds.a(bounds.b())
            }
        }
        17 -> {
            val prependHint = p1 as v7.h0_2
            val appendHint = p2 as v7.h0_2
            val hint = receiver as j4_2
            // Each direction is checked separately, so one hint can replace both the prepend and
            // append values. When t0 accepts it, the hint is stored in a and passed on through
            // b.g.
            if (no.b_2.t0(hint, prependHint.a, v7.p0_2.PREPEND)) {
                prependHint.a = hint
                prependHint.b.g(hint)
            }
            if (no.b_2.t0(hint, appendHint.a, v7.p0_2.APPEND)) {
                appendHint.a = hint
                appendHint.b.g(hint)
            }
            Unit
        }
        18 -> {
            val vdb = p1 as ItemBudgetCategorySetupBinding
            val item = p2 as BudgetCategoryItem
            val fragment = receiver as BudgetCategorySetupFragment
            // Row and handle get mirrored listener variants: the row pairs gesture variant 1 with
            // touch variant 0, and the handle pairs gesture 0 with touch 1.
            val detector = GestureDetector(fragment.context, CategoryGestureListener(fragment, vdb, item, 1))
            vdb.categoryRow.setOnTouchListener(CategoryTouchListener(detector, fragment, 0))
            val detector1 = GestureDetector(fragment.context, CategoryGestureListener(fragment, vdb, item, 0))
            val touchListener = CategoryTouchListener(detector1, fragment, 1)
            vdb.categoryHandle.setOnTouchListener(touchListener)
            val checkbox = vdb.checkbox
            val checkedChanges = fh.b_2.r(ka.g_2(checkbox, null))
            val initialValue = ka.h_2(checkbox, null)
            // The checked flow starts from the checkbox's current value from h_2 and then follows
            // the g_2 changes, after fh.b_2.r has been applied to them.
            val checkedFlow = az.c0_2(initialValue, checkedChanges)
            val action = CategoryCheckedChangeAction(vdb, fragment, item, null)
            // Collection is tied to the fragment through collectFlow, and the action captures this
            // row's binding and item.
            fragment.collectFlow(action, checkedFlow)
            Unit
        }
        19 -> {
            val itemBinding = p1 as ItemBudgetCardBinding
            val fragment = receiver as BudgetFragment
            val textViewEdit = itemBinding.textViewEdit
            // Clicks on the edit text view become the flow; the second argument is ignored.
            val clicks = r9.f_2.d1(textViewEdit)
            val action = BudgetEditClickAction(fragment, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
        20 -> {
            val vdb = p1 as ItemBudgetCategorySetupBinding
            // The adapter applies the checked flag to this row's binding.
            val checked = p2 as Boolean
            (receiver as BudgetCategorySetupAdapter).bindChecked(vdb, checked)
            Unit
        }
        21 -> {
            val binding = p1 as ItemLendingActivityBinding
            val item = p2 as LendingActivityItem
            val fragment = receiver as LendingActivitiesFragment
            val container = binding.container
            // Taps anywhere on the row container trigger the action for this item.
            val clicks = r9.f_2.d1(container)
            val action = LendingActivityClickAction(fragment, item, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
        22 -> {
            val binding = p1 as ItemKycDocumentBinding
            val item = p2 as KycDocumentOption
            val fragment = receiver as KycDocumentSelectionFragment
            // The binding's root view j is the click target, so the whole row reacts; cases 23, 24
            // and the else branch follow the same pattern.
            val root = binding.j
            val clicks = r9.f_2.d1(root)
            val action = KycDocumentClickAction(fragment, item, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
        23 -> {
            val itemBinding = p1 as ItemBrivizoAccountBinding
            val item = p2 as BrivizoAccountItem
            val fragment = receiver as BrivizoAccountFragment
            val root = itemBinding.j
            val clicks = r9.f_2.d1(root)
            val action = BrivizoAccountClickAction(fragment, item, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
        24 -> {
            val itemBinding = p1 as ItemBrivizoFrequencyBinding
            val item = p2 as BrivizoFrequencyItem
            val fragment = receiver as BrivizoFrequencyFragment
            val root = itemBinding.j
            val clicks = r9.f_2.d1(root)
            val action = BrivizoFrequencyClickAction(fragment, item, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
        25 -> {
            val bundle = p2 as Bundle
            // getBoolean yields false when the key is absent, so a result without the flag clears
            // hasPromotionResult.
            val promotionResult = bundle.getBoolean("promotion_bundle_key")
            (receiver as PromotionListFragment).hasPromotionResult = promotionResult
            Unit
        }
        else -> {
            // Every unlisted caseIndex lands here, so its arguments must be a v4.e_2 binding and a
            // ListItem.
            val itemBinding = p1 as v4.e_2
            val item = p2 as ListItem
            val fragment = receiver as ItemListFragment
            val root = itemBinding.j
            val clicks = r9.f_2.d1(root)
            val action = ListItemClickAction(fragment, item, null)
            fragment.collectFlow(action, clicks)
            Unit
        }
    }

    /**
     * Runs content for cases 2 and 15. When (i and 3) == 2, as for i = 2 or 6 but not i = 3, it
     * calls N and returns without running content if y() is true.
     */
    fun invoke(composer: b1.m_2, i: Int) {
        when (caseIndex) {
            2 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as b1.q_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val content = receiver as Function3<Any?, Any?, Any?, Any?>
                // Case 2's receiver is a three-argument content function, called with i0.x0_2.a,
                // the composer and the constant 6.
                content.invoke(i0.x0_2.a, composer, 6)
            }
            else -> {
                // Every other index, case 15 from the main invoke, expects an m2.a_2 receiver and
                // calls its Content with 0.
                if ((i and 3) == 2) {
                    val composerImpl = composer as b1.q_2
                    if (composerImpl.y()) {
                        composerImpl.N()
                        return
                    }
                }
                (receiver as m2.a_2).Content(composer, 0)
            }
        }
    }

    /**
     * Reacts to a set of changed objects in one way for case 8, another for case 9, and a third
     * for every other index, which is case 12 from the main invoke.
     */
    fun handleChanges(set: Set<*>) {
        when (caseIndex) {
            8 -> {
                val recomposer = receiver as b1.k2_2
                var continuation: yv.a_2? = null
                // The check and update run under the recomposer's lock b, and only while its state
                // r is at least Idle; below Idle the set is not queued.
                synchronized(recomposer.b) {
                    if ((recomposer.r.value as b1.e2_2) >= b1.e2_2.Idle) {
                        val pending = recomposer.g
                        // A d1.g_2 set is walked through its backing arrays directly, and other
                        // sets use the plain loop below with the same filter.
                        if (set is d1.g_2) {
                            // Scans the metadata groups of the backing scatter set and visits each occupied slot.
                            val scatterSet = set.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // lastGroup is the index of the final metadata word to scan; an array
                            // smaller than 2 means there is nothing to scan.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                var group = 0
                                while (true) {
                                    var slots = metadata[group]
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last. With lastGroup 3, group 1 gives (-2).inv() = 1 and
                                        // ushr 31 = 0, while group 3 gives (0).inv() = -1 and ushr
                                        // 31 = 1.
                                        val count = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until count) {
                                            // A low byte below 128 marks an occupied slot whose
                                            // element is at group*8+slot. The word is shifted 8
                                            // bits per slot to reach the next byte.
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                // l1.a0_2 elements are queued only when d(1) is
                                                // true; any other element is always queued.
                                                if (element !is l1.a0_2 || element.d(1)) {
                                                    pending.d(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        // A group shorter than 8 is the last one, so the scan ends
                                        // after it.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is l1.a0_2 && !element.d(1)) {
                                    continue
                                }
                                pending.d(element)
                            }
                        }
                        // z is asked for a continuation while the lock is held, but the
                        // continuation is resumed only after the lock is released.
                        continuation = recomposer.z()
                    }
                }
                continuation?.resumeWith(Unit)
            }
            9 -> {
                var found = false
                if (set is d1.g_2) {
                    // Scans the metadata groups of the backing scatter set and stops at the first matching element.
                    val scatterSet = set.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        scan@ while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(group shl 3) + slot]
                                        // This scan tests d(4) instead of d(1), and the first
                                        // match is enough to stop it.
                                        if (element !is l1.a0_2 || element.d(4)) {
                                            found = true
                                            break@scan
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                } else {
                    found = set.any { it !is l1.a0_2 || it.d(4) }
                }
                // When any element qualifies, the receiver gets the whole set, not only the
                // matching elements.
                if (found) {
                    (receiver as zy.p_2).m(set)
                }
            }
            else -> {
                // Merges the set into observer.b with a compare-and-set retry loop.
                val observer = receiver as l1.w_2
                while (true) {
                    val pendingChanges = observer.b
                    val old = pendingChanges.get()
                    // A null pending value becomes the set itself. A pending Set becomes both sets
                    // joined through j, and a pending List is combined by a0 from c(set) and the
                    // old list.
                    val new: Collection<*> = when {
                        old == null -> set
                        old is Set<*> -> vv.b0_2.j(arrayOf<Set<*>>(old, set)) as Collection<*>
                        old is List<*> -> vv.k0_2.a0(vv.a0_2.c(set) as Iterable<*>, old as Collection<*>) as Collection<*>
                        else -> {
                            // For any other pending type, m is called with the message and a
                            // NullPointerException is thrown.
                            ah.j_2.m("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    while (true) {
                        val swapped: Boolean
                        // A failed swap is retried with the same merged value while b still holds
                        // old. If b has changed, the outer loop rebuilds the merge from the new
                        // value.
                        if (pendingChanges.compareAndSet(old, new)) {
                            swapped = true
                        } else {
                            if (pendingChanges.get() == old) {
                                continue
                            }
                            swapped = false
                        }
                        if (swapped) {
                            // After a successful swap, observer.a receives a z.m0_2 only when
                            // l1.w_2.a(observer) is true, and the method returns either way.
                            if (l1.w_2.a(observer)) {
                                observer.a.invoke(z.m0_2(observer, 22))
                            }
                            return
                        }
                        break
                    }
                }
            }
        }
    }
}
