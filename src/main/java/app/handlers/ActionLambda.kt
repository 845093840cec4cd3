/*
 * Packs several unrelated callbacks into one function object: the constructor stores five untyped
 * values and a kind, and invoke casts those values to whatever that kind expects. Kind 0 registers
 * a result launcher and kind 3 adds a popup window, and both return a DisposeAction. Kind 1 draws
 * a text cursor line, kind 2 copies field settings into a FieldState, and kind 4 adds a navigation
 * entry. Any other kind computes a ContentChange with a z-index. Because each field's meaning
 * depends on kind, a kind that does not match the stored values fails at the first cast.
 */
package app.handlers

import android.os.Bundle
import animation.ContentChange
import animation.EnterSpec
import animation.ExitSpec
import animation.TransitionContextImpl
import compose.EffectResult
import compose.EffectScope
import compose.ObservedValue
import contract.ResultContract
import drawing.DrawCommands
import editor.CursorMetrics
import editor.EditorState
import geometry.Bounds
import geometry.Sizes
import graphics.BrushSpec
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.i0_2
import kotlin.jvm.internal.p_2
import layout.Direction
import lists.ListConstants
import navhost.HostTransitionState
import navigation.EntryNavigator
import navigation.StackEntry
import node.DrawNodeScope
import nodes.NodeLocals
import platform.KeyboardController
import platform.Locals
import popup.PopupConfig
import popup.PopupHost
import result.ResultRegistry
import textfield.CursorState
import textfield.FieldDelegate
import textfield.FieldState
import textfield.InputModifierNode
import textinput.FieldValue
import textinput.InputOptions
import textinput.OffsetMapper

/**
 * The field names fit only one use; in kind 1, for example, target is the CursorState, key the
 * FieldValue, farmPlotX the EditorState and state the brush.
 */
class ActionLambda(
    val target: Any?,
    val slot: Any?,
    val key: Any?,
    val farmPlotX: Any?,
    val state: Any?,
    val kind: Int
) : Function1<Any?, Any> {

    /**
     * Reorders its arguments so that onDismiss lands in slot, tag in key, config in farmPlotX and
     * direction in state, which matches the casts in the popup branch, and fixes kind at 3.
     */
    constructor(
        popup: PopupHost,
        onDismiss: () -> Any?,
        config: PopupConfig,
        tag: String,
        direction: Direction
    ) : this(popup, onDismiss, tag, config, direction, 3)

    /**
     * Shared by kinds 0 and 3. It returns a DisposeAction built on the same holder or popup, with
     * code 0 or 10.
     */
    fun invoke(scope: EffectScope): EffectResult {
        return when (kind) {
            0 -> {
                val holder = target as LauncherHolder
                val registry = slot as ResultRegistry
                val registryKey = key as String
                val contract = farmPlotX as ResultContract
                val callbackState = state as ObservedValue
                // The registered callback is a DispatchHandler of kind 0, which reads the lambda
                // out of callbackState only when a result arrives, so a later stored lambda is
                // used without registering again.
                holder.launcher = registry.register(registryKey, contract, DispatchHandler(callbackState, 0))
                DisposeAction(holder, 0)
            }
            else -> {
                val popup = target as PopupHost
                val params = popup.layoutParams
                // The popup view is added using its own layoutParams first, and only then does
                // updateParameters receive the dismiss lambda, config, tag and direction.
                popup.windowManager.addView(popup, params)
                @Suppress("UNCHECKED_CAST")
                popup.updateParameters(slot as () -> Any?, farmPlotX as PopupConfig, key as String, state as Direction)
                DisposeAction(popup, 10)
            }
        }
    }

    /**
     * Kinds 0 and 3 forward to the EffectScope overload; every other kind uses the argument as its
     * receiver or context.
     */
    override fun invoke(key: Any?): Any {
        return when (kind) {
            0 -> invoke(key as EffectScope)
            1 -> {
                val receiver = key as DrawNodeScope
                receiver.drawContent()
                // strokeWidthPx holds the cursor's current alpha, not a width, and is passed after
                // widthPx to drawLine; when it is 0 only the content is drawn and no layout is
                // read.
                val strokeWidthPx = (target as CursorState).cursorAlpha.current()
                if (strokeWidthPx != 0.0f) {
                    val margins = slot as OffsetMapper
                    val centerY = (this.key as FieldValue).selection
                    // Only the upper 32 bits of the packed selection value are used, and that
                    // offset is mapped through toTransformed before the cursor rect is looked up.
                    val yPxRaw = margins.toTransformed((centerY shr 32).toInt())
                    val measuredSize = (farmPlotX as EditorState).getLayoutResult()
                    val layoutData = measuredSize?.value
                    // With no layout result the rect is all zeros, so the line sits at x = half
                    // the cursor width, with top and bottom both 0.
                    val bounds = if (layoutData != null) {
                        layoutData.getCursorRect(yPxRaw)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val widthPx = receiver.toPx(CursorMetrics.cursorWidth)
                    var padPx = widthPx / 2
                    // x is the rect's left plus half the cursor width, clamped to [half width,
                    // node width minus half width] so the stroke stays inside; e.g. width 2, node
                    // 100: left 120 gives 99 and left -5 gives 1.
                    var renderedSize = bounds.left + padPx
                    val graphRight = Sizes.width(receiver.getSize()) - padPx
                    if (renderedSize > graphRight) {
                        renderedSize = graphRight
                    }
                    if (!(renderedSize < padPx)) {
                        padPx = renderedSize
                    }
                    val robustLeft = p_2.g(padPx, bounds.top)
                    val robustRight = p_2.g(padPx, bounds.bottom)
                    // The two end points are built from x with the rect top and with the rect
                    // bottom, giving a vertical line.
                    DrawCommands.drawLine(receiver, state as BrushSpec, robustLeft, robustRight, widthPx, strokeWidthPx, 432)
                }
                Unit
            }
            2 -> {
                // Overwrites every setting on each call, and the input, selection and keyboard
                // references become null when the delegate has no node, so no reference from an
                // earlier node remains.
                val fieldState = key as FieldState
                val value = target as FieldValue
                val node = (slot as FieldDelegate).node
                val options = this.key as InputOptions
                @Suppress("UNCHECKED_CAST")
                val onValueChange = farmPlotX as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val onImeAction = state as (Any?) -> Any?
                fieldState.value = value
                fieldState.imeOptions = options
                fieldState.onValueChange = onValueChange
                fieldState.onImeAction = onImeAction
                fieldState.inputState = if (node != null) (node as InputModifierNode).inputState else null
                fieldState.selectionState = if (node != null) (node as InputModifierNode).selectionState else null
                fieldState.keyboardController = if (node != null) {
                    NodeLocals.currentValueOf(node as InputModifierNode, Locals.keyboardController) as KeyboardController
                } else {
                    null
                }
                Unit
            }
            3 -> invoke(key as EffectScope)
            4 -> {
                // Passes the navigator the entries from the stored position up to and including
                // this entry; e.g. entries [A,B,C,D], stored 1 and entry C give [B,C] and store 3.
                // An entry not in the list gives an empty list and leaves the counter unchanged.
                val entry = key as StackEntry
                (target as g0_2).a = true
                @Suppress("UNCHECKED_CAST")
                val entries = slot as List<Any?>
                val index = entries.indexOf(entry)
                val added: List<Any?>
                if (index != -1) {
                    // The counter keeps where the previous batch of entries ended.
                    val lastIndex = this.key as i0_2
                    val from = lastIndex.a
                    val to = index + 1
                    added = entries.subList(from, to)
                    lastIndex.a = to
                } else {
                    added = ListConstants.EMPTY
                }
                (farmPlotX as EntryNavigator).addEntry(entry.destination, state as Bundle?, entry, added)
                Unit
            }
            else -> {
                // Yields no enter or exit spec and z-index 0 when the initial entry is not in the
                // visible list.
                val transition = key as TransitionContextImpl
                @Suppress("UNCHECKED_CAST")
                val visible = (state as ObservedValue).value as List<Any?>
                var zIndex = 0.0f
                val change: ContentChange
                if (visible.contains(transition.getInitialState())) {
                    @Suppress("UNCHECKED_CAST")
                    val zIndices = target as MutableMap<Any?, Any?>
                    // The initial entry's z-index defaults to 0 on first sight and is stored then;
                    // e.g. a stored 2 becomes 3 for the target on a push and 1 on a pop.
                    val stored = zIndices[(transition.getInitialState() as StackEntry).id] as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices[(transition.getInitialState() as StackEntry).id] = 0.0f
                    }
                    // When initial and target share an id the z-index is carried over unchanged.
                    if ((transition.getTargetState() as StackEntry).id != (transition.getInitialState() as StackEntry).id) {
                        if ((slot as HostTransitionState).popState.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    zIndices[(transition.getTargetState() as StackEntry).id] = zIndex
                    // The enter and exit specs come from the lambdas in key and farmPlotX, each
                    // applied to the same transition.
                    @Suppress("UNCHECKED_CAST")
                    change = ContentChange(
                        (this.key as (Any?) -> Any?).invoke(transition) as EnterSpec,
                        (farmPlotX as (Any?) -> Any?).invoke(transition) as ExitSpec,
                        zIndex,
                        8
                    )
                } else {
                    change = ContentChange(EnterSpec.NONE, ExitSpec.NONE, 0.0f, 12)
                }
                change
            }
        }
    }
}
