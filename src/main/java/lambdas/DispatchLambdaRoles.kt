package lambdas

// DispatchLambda's kinds but the Koin start-up, moved here unchanged: they need Compose, database and
// coroutine internals the build does not hold.

import android.app.Application
import android.os.CancellationSignal

import androidx.compose.ui.draw.ShadowGraphicsLayerElement

import androidlog.PlatformLogger

import au.com.valbetec.ApplicationModule
import au.com.valbetec.MyApplication
import au.com.valbetec.RepositoryModule
import au.com.valbetec.ServiceModule
import au.com.valbetec.ViewModelModule

import callbacks.CallbackLambda

import channels.SignalChannel

import collection.IntValueMap

import collectionutil.ArrayConversions
import collectionutil.CollectionExtensions
import collectionutil.CollectionUtils2
import collectionutil.ListBuilders

import compositing.CompositingDefaults

import continuations.PendingContinuation

import database.ConnectionManager
import app.flow.mapper.FailureWrapper

import deferred.DeferredLambda

import disposal.DisposalLambda

import drawing.PaintScope

import drawutil.ContextUtils

import flows.Emitter

import focus.FocusNode
import focus.FocusTraversal

import fonts.FontRequest
import fonts.FontResolver
import fonts.ResolvedFont

import futures.FutureBridge

import graphics.LayerProperties
import graphics.LayerScope
import graphics.LayerState
import graphics.PaintCanvas

import input.InputEvent
import input.InputHandler

import koin.KoinApplication

import koinlog.Level
import koinlog.Logger

import layers.DrawLayer

import layout.AlignmentKey
import layout.Disposable
import layout.Registry

import moduledsl.ModuleBuilders

import navhost.NavigatorHost

import app.setup.EntryBinding
import navigation.LinkPattern
import navigation.QueryArgument

import node.LineAligner
import node.LineOwner
import app.dispatch2.TraversalResult
import node.TreeNode

import platform.ActionHolder
import platform.ObserverRegistry
import platform.Once
import platform.ProviderHolder

import registry.DefinitionRegistry

import resources.ResourceContext

import scheduling.ScheduledTask

import semantics.SemanticsHelpers
import semantics.SemanticsReceiver
import semantics.SemanticsSource

import session.CompletionHolder

import shared.SharedModule

import sqlite.DriverConnection

import startup.ContextLambda

import tasks.TaskEntry
import tasks.TaskHandle
import tasks.TaskOwner

import editor.InputSession

import timing.Timing

import transition.TransitionState

import traversal.TraversalUtils

import units.DensityScale

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

/**
 * A one-argument function whose behaviour is chosen by [kind]; [captured] is the value it closes over.
 */
class DispatchLambdaRoles(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Handles kinds 0 and 11. Kind 0 records value as a read in the observer's current scope map
     * while holding the scopeMaps lock, and does nothing while the observer is paused. Any other
     * kind offers Unit to the captured channel at most once across all instances, because the
     * Once.fired flag is shared and compareAndSet lets only the first caller through.
     */
    fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val observer = captured as StateObserver
                if (!observer.paused) {
                    synchronized(observer.scopeMaps) {
                        // currentMap and its currentScope are asserted non-null, so a read
                        // recorded while no scope is active throws NullPointerException.
                        val map = observer.currentMap!!
                        val scope = map.currentScope!!
                        val token = map.currentToken
                        var reads = map.scopeReads
                        // The per-scope read map is created on the first read with capacity 6. It
                        // is stored both as the map's current reads and under the scope, so later
                        // reads in the same scope reuse it.
                        if (reads == null) {
                            reads = IntValueMap(6)
                            map.scopeReads = reads
                            map.scopeToValues.put(scope, reads)
                        }
                        map.recordRead(value, token, scope, reads)
                    }
                }
            }
            else -> if (Once.fired.compareAndSet(false, true)) {
                (captured as SignalChannel).offer(Unit)
            }
        }
    }

    /**
     * What this returns depends on the kind. Most kinds return Unit. Kind 1 returns a
     * TraversalResult; kinds 8, 21 and 23 return a Boolean; kinds 10 and 22 return a new lambda;
     * kind 17 returns a typeface.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                accept(value)
                Unit
            }
            1 -> {
                // A detached node skips its subtree. For an attached node, a pending child is
                // visited with a fresh kind-1 DispatchLambda on the same traversal, and that
                // child's descendants are walked only when the visit returns ContinueTraversal.
                // The pending child and state are then cleared.
                val node = value as FocusNode
                val result: TraversalResult
                if (!node.node.isAttached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    val pending = node.pendingChild
                    result = TraversalResult.ContinueTraversal
                    if (pending != null) {
                        val traversal = captured as FocusTraversal
                        val child = pending as FocusNode
                        val visitor = DispatchLambda(traversal, 1)
                        if (visitor.invoke(child) == result) {
                            TraversalUtils.traverseDescendants(child, visitor)
                        }
                    }
                    node.pendingChild = null
                    node.pendingState = null
                }
                result
            }
            2 -> {
                invoke(value as LayerScope)
                Unit
            }
            3 -> {
                invoke(value as LayerScope)
                Unit
            }
            4 -> {
                invoke(value as PaintScope)
                Unit
            }
            6 -> {
                // The handler processes the event before its optional listener sees it.
                val event = value as InputEvent
                val handler = captured as InputHandler
                handler.handle(event)
                handler.listener?.invoke(event)
                Unit
            }
            7 -> {
                invoke(value as Throwable?)
                Unit
            }
            8 -> {
                // An entry whose key is not among the first activeCount slot ids is disposed and
                // gives true; a live key gives false. Example: with slotIds [a, b, c] and
                // activeCount 2, an entry keyed c (index 2) and one keyed d (index -1) are both
                // disposed, while b is kept.
                val entry = value as Map.Entry<*, *>
                val key = entry.key
                val disposable = entry.value as Disposable
                val registry = captured as Registry
                val index = registry.slotIds.indexOf(key)
                if (index < 0 || index >= registry.activeCount) {
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            9 -> {
                // Only placed owners contribute. Dirty lines are laid out first so that the
                // positions are current. Each alignment line is then recorded against the owner's
                // inner chain, and every chain between the owner and the aligner's own chain
                // records the positions its lines have there.
                val owner = value as LineOwner
                if (owner.isPlaced()) {
                    if (owner.lines().dirty) {
                        owner.layoutChildren()
                    }
                    val positions = owner.lines().positions
                    val aligner = captured as LineAligner
                    for (entry in positions.entries) {
                        LineAligner.record(aligner, entry.key as AlignmentKey, (entry.value as Number).toInt(), owner.innerChain())
                    }
                    // outer!! assumes the aligner's chain lies somewhere outward of the owner;
                    // reaching the outermost chain first throws NullPointerException.
                    var chain = owner.innerChain().outer!!
                    // walk outwards until the aligner's own chain is reached
                    while (chain != aligner.owner.innerChain()) {
                        for (line in aligner.linesOf(chain).keys) {
                            LineAligner.record(aligner, line, aligner.positionOf(chain, line), chain)
                        }
                        chain = chain.outer!!
                    }
                }
                Unit
            }
            10 -> {
                // The argument must be a ResourceContext. The result is a new kind-8
                // CallbackLambda over the captured ProviderHolder.
                value as ResourceContext
                CallbackLambda(captured as ProviderHolder, 8)
            }
            11 -> {
                accept(value)
                Unit
            }
            12 -> {
                invoke(value as PaintScope)
                Unit
            }
            13 -> {
                // Closes and forgets the session's connection. The session is then removed from
                // the registry's list of weak references, and onEmpty is called if that list is
                // left empty.
                val session = value as InputSession
                val connection = session.connection
                if (connection != null) {
                    session.closeConnection(connection)
                    session.connection = null
                }
                val registry = captured as ObserverRegistry
                val sessions = registry.sessions
                val size = sessions.size
                // position of the session among the registered references, or -1
                var index = -1
                // References are compared with ==, so a cleared reference, whose get() returns
                // null, never matches the session. Only the first match is removed.
                if (size > 0) {
                    val items = sessions.content
                    var i = 0
                    do {
                        val reference: Any? = (items[i] as WeakReference<*>?)?.get()
                        if (reference == session) {
                            index = i
                            break
                        }
                    } while (++i < size)
                }
                val remaining = registry.sessions
                if (index >= 0) {
                    remaining.removeAt(index)
                }
                // onEmpty runs whenever the list is empty after this call, including when the
                // session was not found and the list was already empty.
                if (remaining.isEmpty()) {
                    registry.onEmpty.invoke()
                }
                Unit
            }
            14 -> {
                // The drawing function receives the canvas and null as its second argument.
                val canvas = value as PaintCanvas
                (captured as Function2<Any?, Any?, Any?>).invoke(canvas, null)
                Unit
            }
            15 -> {
                invoke(value as Throwable?)
                Unit
            }
            16 -> {
                // The captured source's config is applied to the receiver.
                SemanticsHelpers.apply(value as SemanticsReceiver, (captured as SemanticsSource).config)
                Unit
            }
            17 -> {
                // Resolves a copy of the request whose first field is null and whose weight,
                // style, synthesis and cacheKey are kept. Only the resolved typeface is returned.
                val request = value as FontRequest
                val resolver = captured as FontResolver
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                (resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey)) as ResolvedFont).typeface
            }
            19 -> {
                val density = value as DensityScale
                (captured as TreeNode).updateDensity(density)
                Unit
            }
            20 -> {
                invoke(value as Throwable?)
                Unit
            }
            21 -> {
                // Returns true when key is not among the pattern's argument names. Names are
                // gathered from every query argument, combined with the path arguments and then
                // with the fragment arguments, and key is looked up in the combined list.
                val key = value as String
                val pattern = captured as LinkPattern
                val pathArguments = pattern.pathArguments
                val queryArguments = (pattern.queryArguments.value as Map<*, *>).values
                val names = ArrayList<Any?>()
                for (argument in queryArguments as Iterable<QueryArgument>) {
                    CollectionUtils2.collect(argument.names, names)
                }
                val required = CollectionExtensions.plus(names, pathArguments)
                !CollectionExtensions.plus(pattern.fragmentArguments.value as List<*>, required).contains(key)
            }
            22 -> {
                // Builds a kind-3 DisposalLambda from the host and this entry.
                val entry = value as EntryBinding
                val host = captured as NavigatorHost
                DisposalLambda(3, host, entry)
            }
            23 -> {
                // Compares the entry's owner with the captured owner by identity (===), not by
                // equality.
                val entry = value as TaskEntry
                entry.owner === captured as TaskOwner
            }
            24 -> {
                invoke(value as Throwable?)
                Unit
            }
            25 -> {
                invoke(value as Throwable?)
                Unit
            }
            26 -> {
                invoke(value as Throwable?)
                Unit
            }
            27 -> {
                invoke(value as Throwable?)
                Unit
            }
            28 -> {
                invoke(value as Throwable?)
                Unit
            }
            else -> TODO("the start-up branch is DispatchLambda's")
        }

    /**
     * Kind 4 draws the captured layer's content, clipped to its shape only when clipping is
     * enabled and a shape exists. Kind 12, like any other kind, draws through an ActionHolder.
     */
    fun invoke(scope: PaintScope) {
        when (kind) {
            4 -> {
                val layer = captured as DrawLayer
                val clip = layer.clipShape
                if (layer.clipEnabled && layer.hasClipShape && clip != null) {
                    val onDraw = layer.onDraw
                    val context = scope.context()
                    val previousSize = context.size()
                    // The canvas is saved before clipping, and restore runs in finally, so the
                    // clip does not carry over into later drawing even if onDraw throws. The size
                    // captured above is what restore reinstates.
                    context.canvas().save()
                    try {
                        context.transform.context.canvas().clipPath(clip, 1)
                        onDraw.invoke(scope)
                    } finally {
                        ContextUtils.restore(context, previousSize)
                    }
                } else {
                    layer.onDraw.invoke(scope)
                }
            }
            else -> {
                // The canvas and the context's layer are passed to the holder's optional onDraw; a
                // null onDraw draws nothing.
                val holder = captured as ActionHolder
                val canvas = scope.context().canvas()
                val onDraw = holder.onDraw
                onDraw?.invoke(canvas, scope.context().layer)
            }
        }
    }

    /**
     * Completion handling, where cause is null on normal completion. Kind 28, like any kind not
     * listed, falls to the last branch and cancels the captured ScheduledTask with false.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            // The pending continuation is cancelled with the cause and the reference is dropped,
            // so a second call does nothing.
            7 -> {
                val holder = captured as CompletionHolder
                val continuation = holder.continuation
                continuation?.cancel(cause)
                holder.continuation = null
            }
            15 -> {
                // Only an abnormal completion cancels the signal.
                if (cause != null) {
                    (captured as CancellationSignal).cancel()
                }
            }
            // A failure is first posted to errors, wrapped. In every case the driver connection is
            // then closed, but only if the lazy value was already created, so completion never
            // opens a connection just to close it.
            20 -> {
                if (cause != null) {
                    (captured as ConnectionManager).errors.post(FailureWrapper(cause))
                }
                val manager = captured as ConnectionManager
                if (manager.connection.isInitialized()) {
                    (manager.connection.value as DriverConnection).close()
                }
            }
            // Kinds 24 and 25 cancel with a null cause, whatever the completion cause.
            24 -> ((captured as TransitionState).job as Emitter).cancel(null)
            25 -> (captured as TaskHandle).cancel(null)
            26 -> {
                // Resumes the captured continuation with Unit, whether or not there was a cause.
                val continuation: Continuation<Unit> = captured as PendingContinuation<Unit>
                continuation.resume(Unit)
            }
            27 -> {
                // Normal completion requires the future to be done already, otherwise
                // IllegalArgumentException is thrown. Cancellation cancels the future with
                // interruption. Any other failure fails the future with the throwable's own cause
                // when it has one, otherwise with the throwable itself.
                if (cause == null) {
                    require((captured as FutureBridge).future.isDone)
                } else if (cause is CancellationException) {
                    (captured as FutureBridge).future.cancel(true)
                } else {
                    val future = (captured as FutureBridge).future
                    future.setFailure(cause.cause ?: cause)
                }
            }
            else -> (captured as ScheduledTask).cancel(false)
        }
    }

    /**
     * Kind 2 copies a shadow element's properties onto the layer; kind 3, like any other kind,
     * copies a whole LayerState.
     */
    fun invoke(layerScope: LayerScope) {
        when (kind) {
            2 -> {
                val element = captured as ShadowGraphicsLayerElement
                val elevation = element.elevation
                val layer = layerScope as LayerProperties
                // The elevation is scaled by the layer's density. Example: elevation 4 at density
                // 2.5 sets a shadow elevation of 10.
                layer.setShadowElevation(layer.density() * elevation)
                layer.setShape(element.shape)
                layer.setClip(element.clip)
                layer.setAmbientShadowColor(element.ambientColor)
                layer.setSpotShadowColor(element.spotColor)
            }
            else -> {
                val state = captured as LayerState
                val scaleX = state.scaleX
                val layer = layerScope as LayerProperties
                layer.setScaleX(scaleX)
                layer.setScaleY(state.scaleY)
                layer.setAlpha(state.alpha)
                // each changed property sets its own bit in changedFlags
                val translationX = state.translationX
                // Translation, rotation and camera distance are compared first and written only
                // when they differ, so an identical value leaves changedFlags untouched. The
                // remaining properties go through their setters.
                if (layer.translationX != translationX) {
                    layer.changedFlags = layer.changedFlags or 0x8
                    layer.translationX = translationX
                }
                val translationY = state.translationY
                if (layer.translationY != translationY) {
                    layer.changedFlags = layer.changedFlags or 0x10
                    layer.translationY = translationY
                }
                layer.setShadowElevation(state.shadowElevation)
                val rotationX = state.rotationX
                if (layer.rotationX != rotationX) {
                    layer.changedFlags = layer.changedFlags or 0x100
                    layer.rotationX = rotationX
                }
                val rotationY = state.rotationY
                if (layer.rotationY != rotationY) {
                    layer.changedFlags = layer.changedFlags or 0x200
                    layer.rotationY = rotationY
                }
                val rotationZ = state.rotationZ
                if (layer.rotationZ != rotationZ) {
                    layer.changedFlags = layer.changedFlags or 0x400
                    layer.rotationZ = rotationZ
                }
                val cameraDistance = state.cameraDistance
                if (layer.cameraDistance != cameraDistance) {
                    layer.changedFlags = layer.changedFlags or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.setTransformOrigin(state.transformOrigin)
                layer.setShape(state.shape)
                layer.setClip(state.clip)
                layer.setRenderEffect(state.renderEffect)
                layer.setAmbientShadowColor(state.ambientShadowColor)
                layer.setSpotShadowColor(state.spotShadowColor)
                val compositingStrategy = state.compositingStrategy
                val currentStrategy = layer.compositingStrategy
                val defaultValue = CompositingDefaults.defaultValue
                // Strategies are compared with !=, so an equal strategy leaves its bit clear.
                if (currentStrategy != compositingStrategy) {
                    layer.changedFlags = layer.changedFlags or 0x8000
                    layer.compositingStrategy = compositingStrategy
                }
            }
        }
    }
}
