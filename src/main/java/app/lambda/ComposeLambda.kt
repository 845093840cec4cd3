/*
 * Turns one two-argument function class into many unrelated behaviours, chosen by the integer
 * `kind` given at construction, with `second` and `first` holding the captured values each branch
 * casts to its own types. Calls enter through invoke(p1, p2). It sends composable kinds to
 * invoke(Composer, Int) and the measuring kinds 1 and 3 to measure. It handles the rest inline:
 * scroll deltas, paging hints, a verification callback, dashboard and repayment click wiring, and
 * clause matching. Kind 1's measure builds a kind-0 instance to compose its slot content, so the
 * two entry points call each other across instances. The companion animates the cash-out amount on
 * a dashboard button row.
 */
package app.lambda

import android.view.animation.DecelerateInterpolator

import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControl
import au.com.valbetec.home.lending.adapteritems.dashboard.ProductCashOutControlContainer
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment

import alignment.Alignments
import animation.AnimatedScope
import app.auth.FirebaseAuthManager
import app.cashout.CashOutRepaymentOption
import app.core.ViewUtils
import app.databinding2.ButtonRowBinding
import app.databinding2.CarouselBinding
import app.databinding2.DetailsCardBinding
import app.dispatch4.DashboardAdapter
import app.lending.dashboard.CashOutLimitHandler
import app.lending.dashboard.CashoutAmountTrackingAction
import app.lending.dashboard.CountAnimatorListener
import app.lending.dashboard.DelayRepaymentAction
import app.lending.dashboard.InitiateCashoutAction
import app.lending.dashboard.RepayNowAction
import app.lending.dashboard.TrackIncrementCashOut
import callbacks.CallbackLambda
import cashout.InfoClickFlow
import cashout.InstallmentAlertDisplayer
import cashout.ScrollToInstallmentAction
import changes.DeactivateOperation
import composable.ComposableBody
import composable.ComposableLambdas
import composition.KeyHashUpdater
import compose.ComposerConstants
import content.ContentLambda
import errors.RuntimeChecks
import flowutil.FlowUtils
import foundation.LayoutPolicies
import gestures.ScrollScope
import layout.MeasurePolicy
import layout.MeasureResult
import layout.ReuseState
import layout.SubcomposeScope
import lazy.CachedItemContent
import lazy.ItemContentFactory
import lazy.ItemProvider
import lazy.LazyMeasureScope
import lazy.SaveableHolderProvider
import material.ButtonSize
import material.ComponentScope
import material.DialogPadding
import material.LabelSemantics
import material.TextStyles
import material.TypeScale
import navcore.BackStackEntry
import navigation.ComposeDestination
import navigation.DialogDestination
import node.NodeUpdaters
import paging.LoadType
import paging.PagingHint
import paging.ViewportHint
import platform.PlatformLambdas
import runtime.Applier
import runtime.Composer
import runtime.ComposerImpl
import runtime.ObservedState
import select.Clause
import select.ClauseRef
import semantics.SemanticsModifiers
import sideeffects.Effects
import text.AnnotatedText
import ui.EmptyModifier
import ui.UiModifier
import unit.Constraints
import window.PopupContent
import window.PopupLambda
import window.PopupLayout

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * An instance's branch and captured values never change after construction. A kind paired with
 * values of the wrong types fails with ClassCastException only when it is called. The primary
 * parameter order is kind, second, first, so positional callers pass `second` before `first`.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(val kind: Int, val second: Any?, val first: Any?) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

  /**
   * Forwards by position, so each value lands in the field of its own name. Callers can list
   * `first` before the ContentLambda. Overload resolution picks this form only when the third
   * argument's static type is ContentLambda.
   */
  constructor(kind: Int, first: Any?, second: ContentLambda) : this(kind, second, first)

  /**
   * Kind 1 composes slot content and then measures it with the caller's policy. Every other kind
   * goes to the else branch, and invoke only sends kind 3 there.
   */
  fun measure(scope: SubcomposeScope, constraints: Long): MeasureResult {
    when (kind) {
      1 -> {
        // Pairs the subcompose scope with the raw constraints so the slot content can read the
        // incoming constraints through its scope.
        val boxScope = ConstrainedBoxScope(scope, constraints)
        // The primary constructor is chosen here because boxScope is not a ContentLambda, so
        // `second` holds the content and `first` holds boxScope, which is exactly what kind 0 in
        // invoke(Composer, Int) casts them to.
        val slotContent = ComposeLambda(0, second as ContentLambda, boxScope)
        // Subcomposing under the constant slot id Unit makes every measure pass reuse the same
        // slot rather than adding a new one.
        val measurables = scope.subcompose(Unit, ComposableBody(slotContent, true, -1945019079))
        // The measurables come from the subcomposition just above, so the content must be composed
        // before the policy can measure it.
        return (first as MeasurePolicy).measure(scope, measurables, constraints)
      }
      else -> {
        // `first` must return a MeasureResult. It receives a LazyMeasureScope built from the item
        // content factory and the raw Long wrapped back into Constraints.
        val measureScope = LazyMeasureScope(second as ItemContentFactory, scope)
        return (first as Function2<Any?, Any?, Any?>).invoke(measureScope, Constraints(constraints)) as MeasureResult
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Kinds 0, 2, 4 and 6 to 16 unpack a Composer and a changed mask and return Unit. Kinds 1 and
    // 3 return a MeasureResult. Kinds 17 to 21 are handled here. Any other kind is treated as a
    // clause comparison returning a Boolean.
    when (kind) {
      0 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      1 -> return this@ComposeLambda.measure(p1 as SubcomposeScope, (p2 as Constraints).value)
      2 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      3 -> return this@ComposeLambda.measure(p1 as SubcomposeScope, (p2 as Constraints).value)
      4 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      5 -> {
        // The second argument is cast but its value is not used.
        val target = (p1 as Number).toFloat()
        (p2 as Number).toFloat()
        val previous = second as Ref.FloatRef
        // `previous` remembers how far scrolling has actually got. For example, with previous 40
        // and target 100 the request is 60. If scrollBy consumes only 50, previous becomes 90, and
        // a later call with target 100 asks for just 10.
        val delta = target - previous.element
        val consumed = (first as ScrollScope).scrollBy(delta)
        previous.element += consumed
        return Unit
      }
      6 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      7 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      8 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      9 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      10 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      11 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      12 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      13 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      14 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      15 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      16 -> {
        this@ComposeLambda.invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
      }
      17 -> {
        val prependHint = p1 as PagingHint
        val appendHint = p2 as PagingHint
        // `second` picks which of the two hint holders gets the hint captured in `first`. PREPEND
        // goes to p1, and every other LoadType goes to p2.
        if ((second as LoadType) === LoadType.PREPEND) {
          val hint = this@ComposeLambda.first as ViewportHint?
          prependHint.value = hint
          // A null hint still overwrites the stored value but emits nothing, so collectors of
          // hintFlow only ever see non-null hints.
          if (hint != null) {
            prependHint.hintFlow.emit(hint)
          }
        } else {
          val hint = this@ComposeLambda.first as ViewportHint?
          appendHint.value = hint
          if (hint != null) {
            appendHint.hintFlow.emit(hint)
          }
        }
        return Unit
      }
      18 -> {
        p1 as String
        // Only the second string is kept. It is stored before the continuation resumes with true,
        // so the resumed code reads the new id.
        val verificationId = p2 as String
        (second as FirebaseAuthManager).verificationId = verificationId
        (first as Continuation<Boolean>).resume(true)
        return Unit
      }
      19 -> {
        val vdb = p1 as ButtonRowBinding
        val control = p2 as ProductCashOutControl
        val product = control.product
        val fragment = second as LendingDashboardFragment

        // Each button in the row becomes a click flow that the fragment collects with its own
        // action. Decrement and increment both receive the same row binding and adapter so they
        // can update the shown amount.
        val decrementClicks = ViewUtils.clicks(vdb.buttonCashOutDecrement)
        val adapter = this@ComposeLambda.first as DashboardAdapter
        fragment.launchCollect(
          CashoutAmountTrackingAction(fragment, product, vdb, adapter, null),
          decrementClicks
        )

        val incrementClicks = ViewUtils.clicks(vdb.buttonCashOutIncrement)
        fragment.launchCollect(
          TrackIncrementCashOut(fragment, product, vdb, adapter, null),
          incrementClicks
        )

        val cashOutClicks = ViewUtils.clicks(vdb.buttonCashOut)
        fragment.launchCollect(
          InitiateCashoutAction(fragment, product, null),
          cashOutClicks
        )

        val repayClicks = ViewUtils.clicks(vdb.buttonRepayNow)
        fragment.launchCollect(
          RepayNowAction(fragment, control, null),
          repayClicks
        )

        val delayClicks = ViewUtils.clicks(vdb.buttonDelayRepayment)
        fragment.launchCollect(
          DelayRepaymentAction(fragment, null),
          delayClicks
        )

        // The subtitle is clickable too. Its clicks go to CashOutLimitHandler together with the
        // whole control, not just its product.
        val subtitleClicks = ViewUtils.clicks(vdb.subtitle)
        fragment.launchCollect(
          CashOutLimitHandler(control, fragment, vdb, null),
          subtitleClicks
        )

        return Unit
      }
      20 -> {
        val position = (p1 as Number).toInt()
        val offset = (p2 as Number).toFloat()
        val fragment = second as LendingDashboardFragment
        // The control count comes from the container captured at construction, not from the pager
        // callback.
        val count = (first as ProductCashOutControlContainer).controlCount

        // The fragment takes the count first, then the offset, then the position, which differs
        // from the order of the incoming arguments.
        fragment.onPageScrolled(count, offset, position)

        return Unit
      }
      21 -> {
        val itemBinding = p1 as DetailsCardBinding
        val item = p2 as CashOutRepaymentOption
        val fragment = second as CashOutRepaymentsFragment

        // Tapping anywhere on the card's constraint layout scrolls the captured carousel towards
        // this repayment option.
        val rowClicks = ViewUtils.clicks(itemBinding.constraint)
        val scrollAction = ScrollToInstallmentAction(first as CarouselBinding, fragment, item, null)
        fragment.launchCollect(scrollAction, rowClicks)

        // The info icons of the four rows share one handler, told apart by the index passed along
        val infoClicks = FlowUtils.merge(
          InfoClickFlow(ViewUtils.clicks(itemBinding.rowOne.imageInfo), 2),
          InfoClickFlow(ViewUtils.clicks(itemBinding.rowTwo.imageInfo), 3),
          InfoClickFlow(ViewUtils.clicks(itemBinding.rowThree.imageInfo), 4),
          InfoClickFlow(ViewUtils.clicks(itemBinding.rowFour.imageInfo), 5)
        )
        fragment.launchCollect(InstallmentAlertDisplayer(item, fragment, null), infoClicks)

        return Unit
      }
      else -> {
        val firstClause = p1 as Clause
        val secondClause = p2 as Clause
        // The match is crosswise: p1 is compared with `second` and p2 with `first`, and it is true
        // only when both pairs are equal.
        return firstClause == second as ClauseRef && secondClause == first as ClauseRef
      }
    }
  }

  /**
   * Every branch except 15 and 16 starts with the same skip check. A changed mask whose low two
   * bits are 2 (for example 2 or 6) lets a skipping composer jump to the group end, while 3 or 1
   * always recomposes.
   */
  fun invoke(composer: Composer, changed: Int) {
    val emptyModifier = EmptyModifier.INSTANCE
    val empty = ComposerConstants.EMPTY
    when (kind) {
      0 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        (second as ContentLambda).invoke(first as ConstrainedBoxScope, composer, 0)
      }
      2 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The item provider is fetched again on each composition, so the counts and keys below
        // reflect the current data set.
        val factory = second as ItemContentFactory
        val provider = factory.itemProvider.invoke() as ItemProvider
        val content = first as CachedItemContent
        // For example, with lastKnownIndex 5 and itemCount 3 the cached index is out of range, so
        // the key is looked up again. If it is now at 1, lastKnownIndex becomes 1. If getIndex
        // returns -1, the old index stays cached.
        var index = content.lastKnownIndex
        val itemCount = provider.getItemCount()
        val key = content.key
        // The item may have moved since the last composition; look its index up again by key
        if (index >= itemCount || provider.getKey(index) != key) {
          index = provider.getIndex(key)
          if (index != -1) {
            content.lastKnownIndex = index
          }
        }
        // Separate replace groups for found and missing items keep the slot table consistent when
        // an item disappears. A missing key emits an empty group instead of content.
        if (index != -1) {
          val impl = composer as ComposerImpl
          impl.startReplaceGroup(-660479623)
          androidx.compose.foundation.lazy.layout.c_2.d(provider, factory.saveableStateHolder, index, content.key, impl, 0)
          impl.end(false)
        } else {
          val impl = composer as ComposerImpl
          impl.startReplaceGroup(-660272047)
          impl.end(false)
        }
        val impl = composer as ComposerImpl
        // The disposal callback is rebuilt only when a different content instance arrives or
        // nothing was remembered yet. The effect is keyed on the item key, so it restarts when the
        // key changes.
        val contentChanged = impl.changedInstance(content)
        var callback = impl.rememberedValue()
        if (contentChanged || callback === empty) {
          callback = CallbackLambda(content, 15)
          impl.updateRememberedValue(callback)
        }
        Effects.disposableEffect(key, callback as Function1<*, *>, impl)
      }
      4 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        val holderProvider = first as SaveableHolderProvider
        // The state holder is remembered by the composer and published through the wrapper before
        // the content runs, so the content always sees the current holder.
        val holder = ViewUtils.rememberStateHolder(composer)
        holderProvider.wrappedHolder.setValue(holder)
        (second as ContentLambda).invoke(holderProvider, composer, 0)
      }
      6 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The label is read from a string resource for the current composition. The semantics
        // block is rebuilt only when that text changes.
        val label = androidx.compose.material3.internal.a_2.f(au.com.valbetec.R.string.m3c_dialog, composer)
        // Only horizontal padding is added, from the dialog start and end values. Top and bottom
        // are 0.
        val padded = androidx.compose.foundation.layout.d_2.n(second as UiModifier, DialogPadding.start, 0.0f, DialogPadding.end, 0.0f, 10)
        val impl = composer as ComposerImpl
        val labelChanged = impl.changed(label)
        var semanticsBlock = impl.rememberedValue()
        if (labelChanged || semanticsBlock === empty) {
          semanticsBlock = LabelSemantics(label, 0)
          impl.updateRememberedValue(semanticsBlock)
        }
        val modifier = padded.then(SemanticsModifiers.semantics(emptyModifier, false, semanticsBlock as Function1<*, *>))
        val content = first as Function2<Any?, Any?, Any?>
        // The same node sequence is used in kinds 6, 8 and 14. A reusable node is started, then
        // created when inserting or reused otherwise. Next come the measure policy, the
        // composition locals, the key hash and the modifier, then the content, and finally
        // end(true) closes the node.
        val measurePolicy = BoxLayout.measurePolicy(Alignments.boxAlignment, true)
        val keyHash = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap()
        val materialized = com.google.crypto.tink.internal.t_2.f0(impl, modifier)
        val factory = NodeUpdaters.nodeFactory
        if (impl.applier !is Applier) {
          com.bumptech.glide.b_2.o0()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        com.bumptech.glide.c_2.t0(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
        com.bumptech.glide.c_2.t0(impl, locals, NodeUpdaters.setCompositionLocals)
        val setKeyHash = NodeUpdaters.setCompositeKeyHash
        // The compound key hash is pushed to the node only on insertion or when the remembered
        // value differs, so an unchanged node does no extra update.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        com.bumptech.glide.c_2.t0(impl, materialized, NodeUpdaters.setModifier)
        content.invoke(impl, 0)
        impl.end(true)
      }
      7 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        (second as ContentLambda).invoke(first as LayoutContentScope, composer, 0)
      }
      8 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The row gets the button minimum width and height, then the padding captured in `first`.
        val modifier = androidx.compose.foundation.layout.a_2.q(
          androidx.compose.foundation.layout.d_2.a(emptyModifier, ButtonSize.minWidth, ButtonSize.minHeight),
          first as ContentPadding
        )
        val arrangement = Arrangements.rowArrangement
        val alignment = Alignments.rowAlignment
        val content = second as ContentLambda
        val measurePolicy = RowLayout.measurePolicy(arrangement, alignment, composer, 54)
        val impl = composer as ComposerImpl
        val keyHash = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap()
        val materialized = com.google.crypto.tink.internal.t_2.f0(composer, modifier)
        val factory = NodeUpdaters.nodeFactory
        if (impl.applier !is Applier) {
          com.bumptech.glide.b_2.o0()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        com.bumptech.glide.c_2.t0(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
        com.bumptech.glide.c_2.t0(composer, locals, NodeUpdaters.setCompositionLocals)
        val setKeyHash = NodeUpdaters.setCompositeKeyHash
        val current = composer as ComposerImpl
        if (current.inserting || current.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, current, keyHash, setKeyHash)
        }
        com.bumptech.glide.c_2.t0(composer, materialized, NodeUpdaters.setModifier)
        // Passing 6 as the changed mask tells the content that the row scope argument is stable.
        content.invoke(RowContentScope.INSTANCE, composer, 6)
        impl.end(true)
      }
      9 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // Provides the body style from the captured type scale around the content in `first`.
        TextStyles.provide((second as TypeScale).bodyStyle, first as Function2<Any?, Any?, Any?>, composer, 0)
      }
      10 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        val content = second as ContentLambda
        // A null scope fails at the non-null assertion with NullPointerException before any
        // content runs.
        val scope = first as ComponentScope?
        content.invoke(scope!!, composer, 0)
      }
      11 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        android.support.v4.media.d_2.u(second)
        throw NullPointerException()
      }
      12 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // Renders the annotated text with the map captured in `first`. Both trailing zeros are
        // passed as given.
        ViewUtils.inlineText(second as AnnotatedText, first as Map<*, *>, composer, 0, 0)
      }
      13 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The active flag is read from observed state, so a change in it schedules recomposition
        // of this group.
        val active = (second as ReuseState).activeState.getValue() as Boolean
        val content = first as Function2<Any?, Any?, Any?>
        val impl = composer as ComposerImpl
        // The reusable group and the replace group opened here are closed by the two end(false)
        // calls below, in reverse order.
        impl.startReusableGroup(active)
        val activeChanged = impl.changedBoolean(active)
        impl.startReplaceGroup(-869707859)
        if (active) {
          content.invoke(impl, 0)
        } else {
          // Deactivation requires that this group has emitted no nodes yet. Any emitted node is
          // reported as a runtime error.
          if (impl.nodeCount != 0) {
            RuntimeChecks.runtimeError("No nodes can be emitted before calling dactivateToEndGroup")
            throw NullPointerException()
          }
          // Inactive content keeps its slots but is deactivated instead of being composed
          if (!impl.inserting) {
            // If the group was already inactive last time, its slots are just skipped. On the pass
            // where it becomes inactive, pending changes are flushed and a deactivate operation is
            // queued. Invalidations inside the group's range are dropped so they cannot recompose
            // hidden content.
            if (!activeChanged) {
              impl.skipCurrentGroup()
            } else {
              val reader = impl.reader
              val start = reader.currentGroup
              val end = reader.currentEnd
              val writer = impl.changeListWriter
              writer.flush(false)
              writer.changeList.operations.push(DeactivateOperation.INSTANCE)
              RuntimeChecks.removeRange(start, end, impl.invalidations)
              impl.reader.skipToGroupEnd()
            }
          }
        }
        impl.end(false)
        // Leaving the group that started reuse clears the reuse state, so siblings compose
        // normally.
        if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
          impl.reusingGroup = -1
          impl.reusing = false
        }
        impl.end(false)
      }
      14 -> {
        if ((changed and 3) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The positioning callback is rebuilt only when a different popup instance arrives.
        val semanticsModifier = SemanticsModifiers.semantics(emptyModifier, false, PlatformLambdas.popupSemantics)
        val popup = second as PopupLayout
        val impl = composer as ComposerImpl
        val popupChanged = impl.changedInstance(popup)
        var onPositioned = impl.rememberedValue()
        if (popupChanged || onPositioned === empty) {
          onPositioned = PopupLambda(popup, 1)
          impl.updateRememberedValue(onPositioned)
        }
        // Stay invisible until the popup position can be calculated
        val modifier = androidx.compose.ui.draw.a_2.a(
          androidx.compose.ui.layout.a_2.j(semanticsModifier, onPositioned as Function1<*, *>),
          if (popup.getCanCalculatePosition()) 1.0f else 0.0f
        )
        // The popup's content is remembered under a fixed key and reads the observed state
        // captured in `first`.
        val content = ComposableLambdas.rememberLambda(606497925, PopupContent(first as ObservedState, 2), impl)
        val measurePolicy = LayoutPolicies.popupPolicy
        val keyHash = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap()
        val materialized = com.google.crypto.tink.internal.t_2.f0(impl, modifier)
        val factory = NodeUpdaters.nodeFactory
        if (impl.applier !is Applier) {
          com.bumptech.glide.b_2.o0()
          throw NullPointerException()
        }
        impl.startReusableNode()
        if (impl.inserting) {
          impl.createNode(factory)
        } else {
          impl.useNode()
        }
        com.bumptech.glide.c_2.t0(impl, measurePolicy, NodeUpdaters.setMeasurePolicy)
        com.bumptech.glide.c_2.t0(impl, locals, NodeUpdaters.setCompositionLocals)
        val setKeyHash = NodeUpdaters.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
          KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
        }
        com.bumptech.glide.c_2.t0(impl, materialized, NodeUpdaters.setModifier)
        content.invoke(impl, 6)
        impl.end(true)
      }
      15 -> {
        // These last two kinds use the mask 0xb instead of 3. For example, 2 may skip, while 10
        // (bit 3 set) always recomposes.
        if ((changed and 0xb) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        (second as DialogDestination).content.invoke(first as BackStackEntry, composer, 8)
      }
      else -> {
        if ((changed and 0xb) == 2) {
          val impl = composer as ComposerImpl
          if (impl.isSkipping()) {
            impl.skipToGroupEnd()
            return
          }
        }
        // The entry's destination must be a ComposeDestination, otherwise the cast throws. Its
        // content receives the animated scope from `first`, the entry, and the changed mask 72.
        val entry = second as BackStackEntry
        val destination = entry.destination
        val composeDestination = destination as ComposeDestination
        val scope = first as AnimatedScope
        composeDestination.content.invoke(scope, entry, composer, 72)
      }
    }
  }

  companion object {
    @JvmStatic
    fun animateTranslation(binding: ButtonRowBinding, adapter: DashboardAdapter, startAmount: Int, endAmount: Int) {
      binding.cashOutAmount.animate().setDuration(300L)
        .setInterpolator(DecelerateInterpolator(1.5f))
        .setUpdateListener(CountAnimatorListener(endAmount, startAmount, adapter, binding, 1))
        .start()
    }
  }
}
