/*
 * Runs one of many small UI-runtime actions on an untyped target, chosen by the integer kind fixed
 * at construction. invoke handles the kinds that yield a value and sends kinds 1, 2, 3, 15 and 16
 * to runPredicate, which returns a Boolean. Every other kind falls through to runAction, which
 * works only by side effect, and invoke then returns Unit. Both properties are read-only, so an
 * instance always takes the same branch. Each branch casts target to the type it expects, and a
 * target of another type throws ClassCastException at that cast.
 */
package app.dispatch4

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import runtime.ObservableValue
import java.util.concurrent.CancellationException

/**
 * Kinds that runAction does not list reach its else branch, which treats target as a
 * LayoutElement.
 */
class DispatchFunction0(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        // Kind 0 hands the scope's coroutine context to the call and returns whatever it gives
        // back.
        0 -> com.google.crypto.tink.internal.t_2.M((target as coroutines.TaskScope).coroutineContext)

        // The Boolean from runPredicate comes back boxed; kind 16 is handled by runPredicate's
        // else branch.
        1, 2, 3, 15, 16 -> runPredicate()

        6 -> holders.RegistryHolder(target as registry.Registry, util.Defaults.instance())

        7 -> {
            // A null ComputedValue gives null, and so does a null value. A non-null value that is
            // not a List throws at the cast.
            val state: ObservableValue? = target as runtime.ComputedValue?
            state?.value as List<*>?
        }

        // Kind 8 returns the target itself once its type has been checked.
        8 -> target as config.Settings

        10 -> (target as selection.SelectionTracker).currentSelection()

        11 -> selection.FieldAnchor(target as textfield.FieldState, 0f)

        12 -> {
            val dimensions = target as units.Dimensions
            // Width and height are combined into one packed value before being wrapped.
            val packed = com.google.crypto.tink.internal.t_2.g(dimensions.width, dimensions.height)
            units.PackedDimensions(packed)
        }

        // Fetches the input method service by its name string through the view's Context.
        13 -> (target as input.ImeService).view.context.getSystemService("input_method") as InputMethodManager

        // Passing false asks for a connection that is not a full editor.
        14 -> BaseInputConnection((target as input.InputSession).view, false)

        // Builds an index from group key to groups, keeping groups that share a key in their
        // original order. For example, groups A(k1), B(k1), C(k2), D(k1) give k1 → [A, B, D] and
        // k2 → C: the first group is stored bare, the second turns it into a two-element list, and
        // later ones are appended.
        19 -> {
            val groupList = target as runtime.GroupList
            // Sized from the group count, which is an upper bound on the number of distinct keys.
            val index = collection.OpenHashMap(groupList.groups.size)
            val groups = groupList.groups
            for (i in 0 until groups.size) {
                val group = groups[i] as runtime.Group
                var entry: Any = group
                // A non-null objectKey is combined with the key, so groups with equal keys but
                // different object keys get separate entries.
                val key: Any = if (group.objectKey != null) {
                    runtime.CompositeKey(group.key, group.objectKey)
                } else {
                    group.key
                }
                // a negative slot means the key is absent; its complement is the insert position
                val slot = index.findInsertIndex(key)
                val isNew = slot < 0
                val existing = if (isNew) null else index.values[slot]
                // Only an existing entry changes what is stored; a new key keeps the bare group.
                if (existing != null) {
                    entry = if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        val list = existing as MutableList<Any?>
                        list.add(entry)
                        list
                    } else {
                        util.Lists.of(existing, entry)
                    }
                }
                if (isNew) {
                    val insertAt = slot.inv()
                    // Key and value are written at the same position, which keeps the two parallel
                    // arrays aligned.
                    index.keys[insertAt] = key
                    index.values[insertAt] = entry
                } else {
                    index.values[slot] = entry
                }
            }
            runtime.GroupIndex(index)
        }

        21 -> {
            val entry = target as registry.RegistryEntry
            val converter = entry.converter
            // An unset value fails here with IllegalArgumentException carrying this message,
            // before the converter is reached.
            val value = requireNotNull(entry.value) { "Value should be initialized" }
            converter.convert(entry, value)
        }

        23 -> {
            val node = target as layers.LayerNode
            // The cache is created lazily and stored on the node, so later calls return the same
            // instance.
            var cache = node.layerCache
            if (cache == null) {
                cache = layers.LayerCache()
                node.layerCache = cache
            }
            // The owner is looked up only while the cache has no graphics context. release runs
            // before the new context is assigned, and a cache that already has a context is
            // returned untouched.
            if (cache.graphicsContext == null) {
                val graphicsContext = (nodes.NodeOps.requireOwner(node) as platform.PlatformOwner).graphicsContext
                cache.release()
                cache.graphicsContext = graphicsContext
            }
            cache
        }

        25 -> (target as pointer.InputHandler).scope

        26 -> (target as pointer.InputNode).requireScope()

        else -> {
            runAction()
            Unit
        }
    }

    /**
     * Side-effect-only kinds. invoke reaches this for every kind it does not list itself.
     */
    fun runAction() {
        when (kind) {
            4 -> {
                val node = target as textfield.ScrollNode
                // Each call builds a fresh DecayAdapter from the node's current density and
                // replaces the holder's behavior.
                val density = nodes.NodeOps.currentValueOf(node, platform.Locals.density) as units.Density
                val holder = node.behaviorHolder
                val calculator = gestures.DecayCalculator(density)
                holder.behavior = DecayAdapter(calculator)
            }

            5 -> {
                // A null j means there is nothing to invalidate.
                val drawNode = (target as androidx.compose.foundation.lazy.layout.a_2).j
                if (drawNode != null) {
                    nodes.NodeOps.invalidateDraw(drawNode)
                }
            }

            9 -> {
                val model = target as interaction.InteractionModel
                model.phase.value = interaction.Phase.RESET
            }

            17 -> {
                val model = target as toggle.ToggleModel
                // Flips the stored flag. A value that is not a Boolean throws at the cast.
                model.checked.value = !(model.checked.value as Boolean)
            }

            18 -> nodes.NodeOps.invalidateDraw(target as toggle.ToggleNode)

            20 -> {
                val scheduler = target as runtime.CompositionScheduler
                // The awaiter is taken while holding stateLock, but it is resumed only after the
                // lock is released. If the scheduler state is at or before ShuttingDown, the
                // awaiter just taken is dropped. A CancellationException is thrown instead, with
                // closeCause attached as its cause.
                val awaiter = synchronized(scheduler.stateLock) {
                    val awaiter = scheduler.takeFrameAwaiter()
                    if ((scheduler.state.value as runtime.SchedulerState) <= runtime.SchedulerState.ShuttingDown) {
                        val cause = scheduler.closeCause
                        val error: Throwable =
                            CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    awaiter
                }
                awaiter?.resumeWith(Unit)
            }

            22 -> drainPendingChanges()

            24 -> {
                val tracker = target as counters.GenerationTracker
                // Bumps the generation only if it has been observed since the last bump. For
                // example, with generation 5 and observed 5 it becomes 6; a second call before
                // observation sees 5 against 6 and leaves it alone.
                if (tracker.observedGeneration == tracker.generation.current()) {
                    val next = tracker.generation.current() + 1
                    tracker.generation.update(next)
                }
            }

            27 -> {
                val state = (target as measure.SlotHost).state()
                val root = state.root
                val childCount = root.children().size
                // A changed child count marks every slot for forced recomposition. A remeasure is
                // requested unless one is already pending. knownChildCount itself is not updated
                // here.
                if (state.knownChildCount != childCount) {
                    for (entry in state.slots.entries) {
                        (entry.value as measure.Slot).forceRecompose = true
                    }
                    if (!root.layoutDelegate.measurePending) {
                        layout.LayoutElement.requestRemeasure(root, false, 7)
                    }
                }
            }

            28 -> {
                val manager = target as locals.LocalManager
                // The scheduled flag is cleared before the queues are processed.
                manager.invalidateScheduled = false
                // A set, so a consumer reached from several layouts or nodes is refreshed once.
                val consumers = HashSet<layout.LocalConsumerNode>()
                val layouts = manager.layoutsToUpdate
                val layoutCount = layouts.size
                val layoutKeys = manager.layoutKeys
                // layoutsToUpdate and layoutKeys are parallel lists read by the same index.
                for (i in 0 until layoutCount) {
                    val layoutElement = layouts.content[i] as layout.LayoutElement
                    val key = layoutKeys.content[i] as locals.LocalKey
                    val head = layoutElement.nodeChain.head
                    // Detached heads are skipped, yet their queue entries are still cleared below.
                    if (head.isAttached) {
                        locals.LocalManager.collectConsumers(head, key, consumers)
                    }
                }
                // The layout queues are cleared before the node queues are read; consumers are
                // refreshed only after both are empty.
                layouts.clear()
                layoutKeys.clear()
                val consumerNodes = manager.nodesToUpdate
                val nodeCount = consumerNodes.size
                val nodeKeys = manager.nodeKeys
                for (i in 0 until nodeCount) {
                    val node: modifier.ChainNode = consumerNodes.content[i] as layout.LocalConsumerNode
                    val key = nodeKeys.content[i] as locals.LocalKey
                    if (node.isAttached) {
                        locals.LocalManager.collectConsumers(node, key, consumers)
                    }
                }
                consumerNodes.clear()
                nodeKeys.clear()
                for (consumer in consumers) {
                    consumer.refreshLocals()
                }
            }

            else -> {
                // The fallback kind requests a relayout on the measure pass. It sets the lookahead
                // flag too when a lookahead pass exists.
                val delegate = (target as layout.LayoutElement).layoutDelegate
                delegate.measurePass.relayoutRequested = true
                val lookahead = delegate.lookaheadPass
                if (lookahead != null) {
                    lookahead.lookaheadRelayoutRequested = true
                }
            }
        }
    }

    /**
     * Delivers each observed scope's invalidated elements to that scope, then repeats while
     * StateObserver.applyPending returns true. The monitor on scopes is reentrant, so a nested
     * call on the same thread from inside onChanged sees sending set. That nested call skips
     * delivery, though it still runs applyPending.
     */
    private fun drainPendingChanges() {
        do {
            val observer = target as observation.StateObserver
            synchronized(observer.scopes) {
                if (!observer.sending) {
                    observer.sending = true
                    try {
                        val scopes = observer.scopes
                        val scopeCount = scopes.size
                        for (i in 0 until scopeCount) {
                            val scope = scopes.content[i] as observation.ObservedScope
                            val changed = scope.invalidated
                            val elements = changed.elements
                            val metadata = changed.metadata
                            // Only words 0 through size − 2 are scanned; with fewer than two words
                            // nothing is reported, though the set is still cleared.
                            val lastIndex = metadata.size - 2
                            // scan the set's metadata eight slots per word and report every occupied slot
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // Skips a word whose eight control bytes all mark free slots.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every word before lastIndex and 7 for the
                                        // word at lastIndex. For example, with lastIndex 2, group
                                        // 0 → 8 and group 2 → 7. The break below then ends the
                                        // scan after the last word.
                                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A control byte below 128 marks an occupied slot; its
                                            // element sits at index group × 8 + slot.
                                            if ((word and 0xffL) < 128L) {
                                                val element = elements[(group shl 3) + slot]
                                                scope.onChanged(element)
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                            // Cleared after reporting, so each change is delivered once per drain.
                            changed.clear()
                        }
                    } finally {
                        // Reset in finally, so an exception from onChanged does not leave later
                        // drains skipped.
                        observer.sending = false
                    }
                }
            }
        } while (observation.StateObserver.applyPending(target as observation.StateObserver))
    }

    fun runPredicate(): Boolean = when (kind) {
        1 -> {
            (target as actions.ClickNode).onClick()
            true
        }

        2 -> {
            (target as actions.LongClickNode).onLongClick?.invoke()
            true
        }

        3 -> {
            // Searches for a focus target, first among the requester's own node and its delegates,
            // then depth first through its children. Nodes are followed only when their kindSet
            // has the 0x400 bit.
            val requester: modifier.ChainNode = target as actions.FocusRequestNode
            var found: focusing.FocusTarget? = null
            // look through the requester's own delegates first
            var current: modifier.ChainNode? = requester.node
            var pending: vectors.ObjectVector? = null
            while (current != null) {
                if (current is focusing.FocusTarget) {
                    found = current
                    break
                }
                // With exactly one matching delegate the walk moves into it directly. Once a
                // second one appears, the current node and all further matches go onto pending
                // instead.
                if ((current.kindSet and 0x400) != 0 && current is layout.DelegatingNode) {
                    var delegate = current.firstDelegate
                    var matches = 0
                    while (delegate != null) {
                        if ((delegate.kindSet and 0x400) != 0) {
                            if (++matches == 1) {
                                current = delegate
                            } else {
                                if (pending == null) {
                                    pending = vectors.ObjectVector(arrayOfNulls<modifier.ChainNode>(16))
                                }
                                if (current != null) {
                                    pending.add(current)
                                    current = null
                                }
                                pending.add(delegate)
                            }
                        }
                        delegate = delegate.child
                    }
                    if (matches == 1) {
                        continue
                    }
                }
                // Takes the next node queued on pending; a null result ends this walk.
                current = nodes.NodeOps.popOrNull(pending)
            }
            // then search the children depth first
            if (found == null) {
                val self = requester.node
                // Throws IllegalStateException when the requester is not attached.
                check(self.isAttached) { "visitChildren called on an unattached node" }
                val branches = vectors.ObjectVector(arrayOfNulls<modifier.ChainNode>(16))
                val firstChild = self.child
                if (firstChild == null) {
                    nodes.NodeOps.addChildren(branches, self)
                } else {
                    branches.add(firstChild)
                }
                search@ while (branches.isNotEmpty()) {
                    val top = branches.removeAt(branches.size - 1) as modifier.ChainNode
                    // When no node below carries the bit, its children are queued and the node
                    // itself is not examined.
                    if ((top.aggregateChildKindSet and 0x400) == 0) {
                        nodes.NodeOps.addChildren(branches, top)
                        continue
                    }
                    // Walks the chain until the first node with the bit, searches that node and
                    // its delegates, then stops. The rest of that chain and its children are not
                    // queued.
                    var branch: modifier.ChainNode? = top
                    while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                            var candidate: modifier.ChainNode? = branch
                            var delegates: vectors.ObjectVector? = null
                            while (candidate != null) {
                                if (candidate is focusing.FocusTarget) {
                                    found = candidate
                                    break@search
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is layout.DelegatingNode) {
                                    var delegate = candidate.firstDelegate
                                    var matches = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++matches == 1) {
                                                candidate = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = vectors.ObjectVector(arrayOfNulls<modifier.ChainNode>(16))
                                                }
                                                if (candidate != null) {
                                                    delegates.add(candidate)
                                                    candidate = null
                                                }
                                                delegates.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                candidate = nodes.NodeOps.popOrNull(delegates)
                            }
                            break
                        }
                        branch = branch.child
                    }
                }
            }
            val focusTarget = found
            when {
                // Without a focus target the request reports false; otherwise canFocus picks which
                // of the two calls produces the result.
                focusTarget == null -> false
                focusTarget.properties().canFocus -> androidx.compose.ui.focus.a_2.E(focusTarget)
                else -> androidx.compose.ui.focus.a_2.i(focusTarget, 7, input.FocusCallback.DEFAULT)
            }
        }

        15 -> {
            val popup = target as overlays.PopupNode
            // Drops the cached layout, then invalidates semantics, measurement and draw so all
            // three are rebuilt. The request always reports true.
            popup.cachedLayout = null
            nodes.NodeOps.invalidateSemantics(popup)
            nodes.NodeOps.invalidateMeasurement(popup)
            nodes.NodeOps.invalidateDraw(popup)
            true
        }

        else -> {
            val dialog = target as overlays.DialogNode
            // Kind 16 ends here: it drops the cached result and invalidates the dialog in the same
            // three steps.
            dialog.cachedResult = null
            nodes.NodeOps.invalidateSemantics(dialog)
            nodes.NodeOps.invalidateMeasurement(dialog)
            nodes.NodeOps.invalidateDraw(dialog)
            true
        }
    }
}
