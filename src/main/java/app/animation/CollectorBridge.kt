/*
 * Flow collector whose caseIndex picks one of several collection jobs, with target, scope and
 * source meaning something different in each case and cast unchecked per branch. Case 0 stores a
 * predicate result in a ProduceScopeImpl, and case 1 tracks open interactions and relaunches an
 * indication update. Case 2 emits a Double preference, case 3 drops values whose key matches the
 * previous one, and any other index forwards values inside a captured coroutine context.
 */
package app.animation

import builders.Builders
import contextswitch.ContextSwitch
import kotlinx.coroutines.CoroutineScope
import flow.DistinctFlow
import flow.FlowCollector
import flowimpl.DownstreamEmit
import flowsymbols.Symbols
import indication.IndicationState
import indication.InteractionUpdate
import interaction.FocusGained
import interaction.FocusLost
import interaction.HoverEnter
import interaction.HoverExit
import interaction.Interaction
import interaction.Press
import interaction.PressCancel
import interaction.Release
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import motion.Transition
import prefs.PreferenceKey
import prefs.Preferences
import runtime.ProduceScope
import runtime.ProduceScopeImpl
import runtime.State
import settings.DoubleSetting
import settings.SettingValues
import threadcontext.ThreadContexts

class CollectorBridge(
    val target: Any?,
    val scope: Any?,
    val source: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {

    /**
     * Builds the forwarding case: target holds the context, scope its thread context elements and
     * source a DownstreamEmit around the collector, while index 4 falls through to the else
     * branch.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        ThreadContexts.threadContextElements(context),
        DownstreamEmit(collector, null),
        4,
    )

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A false value short-circuits to false; only a true value evaluates the stored
                // predicate against the transition's current and target states, read at emit time.
                val result = if (value as Boolean) {
                    val derived = source as State
                    @Suppress("UNCHECKED_CAST")
                    val predicate = derived.getValue() as Function2<Any?, Any?, Boolean>
                    val state = scope as Transition
                    predicate.invoke(state.currentState(), state.targetState())
                } else {
                    false
                }
                val derivedState = target as ProduceScope
                val mutable = derivedState as ProduceScopeImpl
                mutable.setValue(result)
            }
            1 -> {
                // Track the active interactions and restart the indication for the newest one.
                @Suppress("UNCHECKED_CAST")
                val events = target as MutableList<Interaction>
                val event = value as Interaction
                // Each end event removes its matching start event, so the list holds only open
                // interactions in arrival order; an end without a stored start leaves the list
                // unchanged.
                when (event) {
                    is HoverEnter -> events.add(event)
                    is HoverExit -> events.remove(event.enter)
                    is FocusGained -> events.add(event)
                    is FocusLost -> events.remove(event.focus)
                    is Press -> events.add(event)
                    is Release -> events.remove(event.press)
                    is PressCancel -> events.remove(event.press)
                }
                // The newest open interaction, or null once all have ended, is handed to a newly
                // launched InteractionUpdate for each event.
                val latest = events.lastOrNull()
                val coroutineScope = scope as CoroutineScope
                Builders.launch(coroutineScope, null, null, InteractionUpdate(source as IndicationState, latest, null), 3)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                // A missing preference falls back to the DoubleSetting default through
                // SettingValues.orDefault before the value is emitted as Double?.
                val setting = SettingValues.orDefault(
                    (value as Preferences).get(scope as PreferenceKey),
                    (source as DoubleSetting).defaultValue,
                ) as Double?
                collector.emit(setting)
            }
            3 -> {
                val distinct = target as DistinctFlow
                val key = distinct.keySelector.invoke(value)
                @Suppress("UNCHECKED_CAST")
                val previous = scope as Ref.ObjectRef<Any?>
                val prior = previous.element
                // Symbols.NO_VALUE marks that nothing has passed yet, so the first value always
                // goes through; after that a value is emitted, and its key stored, only when
                // areEquivalent says the key differs from the previous one. For keys 1, 1, 2 the
                // second value is dropped.
                if (prior === Symbols.NO_VALUE || !(distinct.areEquivalent.invoke(prior, key) as Boolean)) {
                    previous.element = key
                    @Suppress("UNCHECKED_CAST")
                    (source as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                // Emit downstream inside the captured context without dispatching.
                @Suppress("UNCHECKED_CAST")
                ContextSwitch.withContextUndispatched(
                    target as CoroutineContext,
                    value,
                    scope,
                    source as suspend (Any?) -> Any?,
                )
            }
        }
    }
}
