/*
 * Routes each value a flow emits to one of several handlers picked by [tag], with [primary] and
 * [secondary] holding the objects that handler works on; both are cast afresh on every call, so a
 * tag paired with objects of the wrong types fails only when a value arrives. Interaction events
 * (tags 0, 1, 3 and 4) go through dispatch, which tracks focus, computes a focus/hover/press mask,
 * or starts and ends ripples. The other tags animate or snap a position, pass paging events and
 * updates onward, send tracked events, or wrap a stored setting for a downstream collector.
 */
package app.flow

import animation.AnimatedValue
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State as OblaViaState
import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment
import au.com.valbetec.home.evreto.EvreToSendCodeFragment
import au.com.valbetec.home.evreto.EvreToVerifyCodeFragment
import au.com.valbetec.home.evreto.EvreToViewModel.State as EvreToState
import au.com.valbetec.home.lending.cashoutflow.CashOutContainerFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutRepaymentsFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel.State as CashOutState
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import collection.GrowableList
import coroutines.LaunchScope
import datastore.StoredValues
import flow.SharingSignal
import flow.ValueCollector
import geometry.Position
import indication.InteractionTracker
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.p_2
import nodes.requestRedraw
import paging.ApplyPagingUpdate
import paging.PagePresenter
import paging.PagingEvent
import paging.PagingLoader
import paging.PagingLogger
import paging.PagingSession
import paging.PagingUpdate
import pagingui.PagingDiffer
import ripple.PlatformRippleInstance
import ripple.RippleInstance
import ripple.RippleModifierNode
import ripple.RippleStateLayer
import ripple.findRippleContainer
import selection.AnimateToTarget
import settings.SettingKeys
import settings.StoredSetting
import state.MutableValue
import targets.TrackedTarget
import tasks.launchTask
import tasks.switchContext
import tracking.EventTracker
import tracking.TrackedEvent

@Suppress("UNCHECKED_CAST")
class CollectingEmitterRoles(
    val tag: Int,
    val primary: Any,
    val secondary: Any,
) : ValueCollector<Any?> {
    /**
     * Tags 0, 1 and 3 have their own branches; every other tag, including 4 as sent by emit, takes
     * the ripple-node branch.
     */
    suspend fun dispatch(event: UserInteraction) {
        when (tag) {
            0 -> {
                // Tag 0: a FocusLost removes the FocusGained it points to, so the flag stays true
                // while any focus remains; gaining A and B and then losing A leaves [B] and true.
                val output = primary as MutableList<UserInteraction>
                if (event is FocusGained) {
                    output.add(event)
                } else if (event is FocusLost) {
                    output.remove(event.focus)
                }
                (secondary as MutableValue<Boolean>).value = output.isNotEmpty()
            }

            1 -> {
                val active = primary as GrowableList<UserInteraction>
                // Tag 1: each start event is added, and each end event removes the start it refers
                // to through enter, focus or press.
                if (event is HoverStarted || event is FocusGained || event is PressStarted) {
                    active.add(event)
                } else if (event is HoverEnded) {
                    active.remove(event.enter)
                } else if (event is FocusLost) {
                    active.remove(event.focus)
                } else if (event is PressReleased) {
                    active.remove(event.press)
                } else if (event is PressCancelled) {
                    active.remove(event.press)
                }
                val tracker = secondary as InteractionTracker
                // Only the first size entries of content are read.
                val items = active.content
                val size = active.size
                // Focus = 1, hover = 2, press = 4
                var mask = 0
                // The mask ORs one bit per kind still active, so a hover plus a press gives 2 | 4
                // = 6, and two presses still give 4.
                for (index in 0 until size) {
                    val item = items[index] as UserInteraction
                    if (item is HoverStarted) {
                        mask = mask or 2
                    } else if (item is FocusGained) {
                        mask = mask or 1
                    } else if (item is PressStarted) {
                        mask = mask or 4
                    }
                }
                // The mask is recomputed and pushed on every event, even one that changed nothing.
                tracker.activeFlags.update(mask)
            }

            // Tag 3: presses drive the platform ripple host view, while any other event goes to
            // the state layer, with primary then cast as RippleInstance instead.
            3 -> {
                if (event is PressStarted) {
                    val instance = primary as PlatformRippleInstance
                    // The container is looked up once and cached on the instance for later
                    // presses.
                    var container = instance.rippleContainer
                    if (container == null) {
                        container = findRippleContainer(instance.view)
                        instance.rippleContainer = container
                    }
                    val hostView = container!!.getRippleHostView(instance)
                    hostView.addRipple(
                        event,
                        instance.bounded,
                        instance.rippleSize,
                        instance.radius,
                        instance.color.value.packed,
                        instance.rippleAlpha.value.pressedAlpha,
                        instance.onInvalidateRipple,
                    )
                    // Kept so that a later release or cancel can remove the ripple from this host
                    // view.
                    instance.rippleHostView.value = hostView
                } else if (event is PressReleased) {
                    (primary as PlatformRippleInstance).rippleHostView.value?.removeRipple()
                } else if (event is PressCancelled) {
                    (primary as PlatformRippleInstance).rippleHostView.value?.removeRipple()
                } else {
                    (primary as RippleInstance).stateLayer.handleInteraction(event, secondary as LaunchScope)
                }
            }

            else -> {
                // Presses are handled directly, but any other interaction goes to a state layer
                // driven by the scope in secondary.
                val node = primary as RippleModifierNode
                if (event is PressEvent) {
                    // Presses wait until the node has a size
                    if (node.hasValidSize) {
                        node.handlePressInteraction(event)
                    } else {
                        // The press is held in pendingInteractions instead of being dropped.
                        node.pendingInteractions.add(event)
                    }
                } else {
                    val scope = secondary as LaunchScope
                    var layer = node.stateLayer
                    if (layer == null) {
                        // The state layer is created on the first non-press event, and a redraw is
                        // requested so that it is drawn.
                        layer = RippleStateLayer(node.rippleAlpha, node.bounded)
                        node.requestRedraw()
                        node.stateLayer = layer
                    }
                    layer.handleInteraction(event, scope)
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag) {
            // Interaction tags share dispatch, which does its own casts per tag.
            0, 1, 3, 4 -> dispatch(value as UserInteraction)
            2 -> {
                // Tag 2: an animation is launched only when both packed positions pass p_2.N0 and
                // the y values differ; otherwise the value snaps, so a purely horizontal move
                // jumps at once.
                val target = value as Position
                val animatable = primary as AnimatedValue<Position>
                // Animate vertical moves between specified positions, snap otherwise
                if (p_2.N0(animatable.value.packed) && p_2.N0(target.packed) &&
                    animatable.value.y != target.y
                ) {
                    (secondary as LaunchScope).launchTask(block = AnimateToTarget(animatable, target.packed, null))
                } else {
                    animatable.snapTo(target)
                }
            }

            // Tag 5 hands the event to the session together with the loader in secondary.
            5 -> PagingSession.handleEvent(primary as PagingSession, secondary as PagingLoader, value as PagingEvent)
            6 -> {
                val update = value as PagingUpdate
                // The log line is built only when level 2 is loggable.
                if (PagingLogger.isLoggable(2)) {
                    PagingLogger.log(2, "Collected $update")
                }
                val differ = primary as PagingDiffer
                // The update is applied inside the differ's main context, with the presenter from
                // secondary.
                switchContext(differ.mainContext, ApplyPagingUpdate(update, differ, secondary as PagePresenter, null))
            }

            7 -> {
                // Tag 7 sends the event to the tracker for the target held in secondary.
                val event = value as TrackedEvent
                (primary as EventTracker).track(secondary as TrackedTarget, event)
            }

            16 -> {
                // Tag 16 reads the entry under SettingKeys.STORED_VALUE as a nullable string,
                // wraps it as a StoredSetting and forwards it to the collector held in primary.
                val values = value as StoredValues
                (primary as ValueCollector<Any?>).emit(StoredSetting(values[SettingKeys.STORED_VALUE] as String?))
            }

            else -> TODO("tag $tag is in CollectingEmitter")
        }
    }
}
